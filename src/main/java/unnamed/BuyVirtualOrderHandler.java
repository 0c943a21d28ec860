/*
 * Handles results posted to the virtual order detail screen, switching on msg.what to cover:
 * detail loading, cancel, delete, a zfb payment flow and a WeiXin signature request. Most cases
 * read the raw response from the "soresult" bundle string and dismiss a loading dialog held by the
 * activity. The zfb steps chain together by passing case numbers: 8 requests a sign passing 5; 5
 * calls payZFB passing 7; and a 9000 status in 7 queries the server passing 6.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.vo.buy.BuySignVo;
import cn.cyrenia.mcd.vo.buy.BuyWeiXinSignVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.PayResult;
import cn.cyrenia.mcd.weibo.WeiXinShareUtil;
import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 虚拟订单详情页的消息处理
 */
@SuppressLint("HandlerLeak")
public final class BuyVirtualOrderHandler extends Handler
{
	final BuyVirtualOrderDetail activity;
	
	/**
	 * Used by the detail screen; the two-argument constructor ignores its listener argument.
	 */
	public BuyVirtualOrderHandler(BuyVirtualOrderDetail buyvirtualorderdetail)
	{
		super();
		activity = buyvirtualorderdetail;
	}
	
	public BuyVirtualOrderHandler(BuyVirtualOrderDetail buyvirtualorderdetail, ReasonDialogClickListener reasondialogclicklistener)
	{
		this(buyvirtualorderdetail);
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		msg.getData();
		// This is read before the switch, even for cases 7 and 8, which use msg.obj instead. It is
		// null when the bundle lacks the key.
		String soresult = msg.getData().getString("soresult");
		
		switch (msg.what)
		{
			case 1: //订单详情请求
				// Any of the three tests failing shows the error state and installs a reload
				// listener. That listener refreshes with code 1, which brings a retry back into
				// this case.
				if (WebServiceRequest.NO_DATA.equals(soresult)
						|| WebServiceRequest.WEB_ERROR.equals(soresult)
						|| !YYGYContants.checkResult(soresult))
				{
					BuyVirtualOrderDetail.getLoad(activity).showError(2131361837,
							true, false, "255");
					BuyVirtualOrderDetail.getLoad(activity)
							.setInterfaceRef(new ReloadDataListener(this));
				}
				else
				{
					try
					{
						JSONObject json = new JSONObject(soresult);
						
						// getString throws JSONException when a key is missing. That skips the
						// remark and the retFlag check, but still falls through to the parsing
						// below.
						String retFlag = json.getString("retFlag");
						String retMsg = json.getString("retMsg");
						String msgStr = json.getString("msg");
						
						if (msgStr != null && msgStr.length() != 0)
						{
							BuyVirtualOrderDetail.getTvRemaek(activity).setText(msgStr);
						}
						else
						{
							BuyVirtualOrderDetail.getTvRemaek(activity).setText("无");
						}
						
						// A retFlag of "0" toasts retMsg and closes the screen. This break leaves
						// the whole switch, so nothing is parsed.
						if ("0".equals(retFlag))
						{
							BuyVirtualOrderDetail.showToast(activity, ""+ retMsg);
							activity.finish();
							break;
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					
					BuyVirtualOrderDetail.getLoad(activity).hidden();
					// The token keeps the element type, so the list parser can build BuyOrderVo
					// items from the same response.
					Type type = new BuyOrderListTypeToken2(this).getType();
					BuyVirtualOrderDetail.setItemListTemp(activity, JsonParserBuy.parseJson2List(
							soresult, type));
					BuyVirtualOrderDetail.setOrderVo(activity, JsonParserBuy.parseJson2Vo(soresult,
							BuyOrderVo.class));
					// The state view is refreshed only when the single vo parsed, so a null vo
					// leaves it untouched.
					if (BuyVirtualOrderDetail.getOrderVo(activity) != null)
					{
						BuyVirtualOrderDetail.refreshStateView(activity);
					}
				}
				break;
			
			// 取消订单
			case 2:
				BuyVirtualOrderDetail.getLoadDialog(activity).dismiss();
				// On a valid result, returns result code 1 to the caller and finishes. The helper
				// receives the failure and success texts.
				if (BuyVirtualOrderDetail.isResultValid(activity, soresult ,"取消失败,请重试" ,"取消成功" ))
				{
					activity.setResult(1);
					activity.finish();
				}

				break;
			case 3:
				//删除订单
				BuyVirtualOrderDetail.getLoadDialogPending(activity).dismiss();
				if (BuyVirtualOrderDetail.isResultOk(activity, soresult, "删除订单失败,请重试","删除成功"))
				{
					activity.setResult(1);
					activity.finish();
				}
				break;
				//支付
			case 5: // 请求支付宝签名
				BuyVirtualOrderDetail.getLoadDialogBackup(activity).show();
				BuySignVo signvo = JsonParserBuy.parseJson2Vo(soresult,
						BuySignVo.class);
				if (signvo != null)
				{
					// A null sign returns from handleMessage instead of breaking. Nothing follows
					// the switch, so the effect is the same.
					if (signvo.getSign() == null)
					{
						BuyVirtualOrderDetail.getLoadDialogTertiary(activity).dismiss();
						BuyVirtualOrderDetail.showToastShort(activity, "支付失败，签名为空", Toast.LENGTH_SHORT);
						return;
					}
					else
					{
						activity.payZFB(7, signvo.getSignStr(),
								signvo.getSign());
					}
				}
				else
				{
					BuyVirtualOrderDetail.showToastInfo(activity, "支付失败，请重试", Toast.LENGTH_SHORT);
					BuyVirtualOrderDetail.getLoadDialogCached(activity).dismiss();
				}
				break;
			
			case 6:
				BuyVirtualOrderDetail.getLoadDialogShown(activity).dismiss();
				if (BuyVirtualOrderDetail.isResultMatch(activity, soresult, "支付成功", "支付结果确认中"))
				{
					BuyVirtualOrderDetail.getOrderVo(activity).setStatus("1");
					BuyVirtualOrderDetail.refreshStateView(activity);
					activity.setResult(1);
					activity.finish();
				}
				break;
			
			case 7: // 调用支付宝支付
				BuyVirtualOrderDetail.getLoadDialogAlt(activity).dismiss();
				Object zfb = msg.obj;
				// msg.obj must be a String here, or the cast throws.
				PayResult payResult = new PayResult((String) zfb);
				String resultStatus = payResult.getResultStatus();
				// resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000"))
				{
					BuyVirtualOrderDetail.getLoadDialogCopy(activity).show();
					// 查询服务端支付状态
					BuyVirtualOrderDetail.queryZfbServiceState(activity, 6);
					
				}
				else if (TextUtils.equals(resultStatus, "8000"))
				{
					BuyVirtualOrderDetail.showToastDefault(activity, "支付结果确认中", Toast.LENGTH_SHORT);
				}
				else
				{
					// Any other status, including null, is treated as a failure.
					BuyVirtualOrderDetail.showToastQuiet(activity, "支付失败", Toast.LENGTH_SHORT);
				}
				break;

			case 8: // 查询是否安装支付宝
				// msg.obj must be a Boolean, and unboxing throws NullPointerException if it is
				// null.
				boolean result = (Boolean) msg.obj;
				// 如果有支付宝应用
				if (result)
				{
					BuyVirtualOrderDetail.requestZfbSign(activity, 5);
				}
				else
				{ // 没有支付宝应用
					BuyVirtualOrderDetail.getLoadDialogSecondary(activity).dismiss();
					BuyVirtualOrderDetail.showToastLong(activity, "支付宝客户端不存在，请检查", Toast.LENGTH_SHORT);
				}
				break;

			case 9: // 请求服务端微信签名

				BuyVirtualOrderDetail.getLoadDialogCurrent(activity).dismiss();
				// Only a successful result is parsed into a BuyWeiXinSignVo. Its appid builds the
				// util that starts the pay call.
				if (BuyVirtualOrderDetail.isResultSuccess(activity, soresult, "微信签名获取失败,请重试","调用微信支付"))
				{
					BuyWeiXinSignVo signVo = JsonParserBuy.parseJson2Vo(soresult, BuyWeiXinSignVo.class);
					WeiXinShareUtil weiXinShareUtil = new WeiXinShareUtil(activity, signVo.getAppid());
					weiXinShareUtil.weiXinPay(signVo);
				}
				break;

		}
		
	}
}
