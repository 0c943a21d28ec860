/*
 * Drives the online payment screen from message codes posted by web requests and by the payment
 * runnables. Code 1 loads the payment info. Code 8, from the account check, leads to a sign
 * request answered as 5, which starts the client payment whose result returns as 7. A 9000 status
 * then queries the server, answered as 6, which swaps the pay layout for the free layout. Code 9
 * carries the sign reply for the WeiXinShareUtil payment path.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.buy.BuySignVo;
import cn.cyrenia.mcd.vo.buy.BuyWeiXinSignVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.PayResult;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOnlinePaymentInfoVo;
import cn.cyrenia.mcd.weibo.WeiXinShareUtil;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOnlinePayment;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public class LiveServiceOnlinePaymentHandler extends Handler{
	final LiveServiceOnlinePayment payment;

	private LiveServiceOnlinePaymentHandler(LiveServiceOnlinePayment payment) {
		this.payment = payment;
	}

	public LiveServiceOnlinePaymentHandler(LiveServiceOnlinePayment payment, LiveServiceOnlinePaymentPayRunnable ignored) {
		this(payment);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		// Codes 7 and 8 carry their data in msg.obj rather than the bundle, so soResult is used
		// only by codes 1, 5, 6 and 9.
		String soResult = msg.getData().getString("soresult");

		switch (msg.what) {
		case 1:// loadData
			
			if (WebServiceRequest.NO_DATA.equals(soResult)||WebServiceRequest.WEB_ERROR.equals(soResult)||!YYGYContants.checkResult(soResult)) {
				LiveServiceOnlinePayment.getLoad(payment).showError(2131361837, true, false, "255");
				LiveServiceOnlinePayment.getLoad(payment).setInterfaceRef(new OnlinePaymentReloadListener(this));
			} else {
				LiveServiceOnlinePayment.getLoad(payment).hidden();
				LiveServiceOnlinePayment.setPaymentInfoVo(payment, JsonParserUtil.parseJson2Vo(soResult, LiveServiceOnlinePaymentInfoVo.class));
				payment.setData();

			}
			
			break;
		case 5:					
			
					LiveServiceOnlinePayment.getSignDialog(payment).show();
					BuySignVo signVo = JsonParserBuy.parseJson2Vo(
							soResult, BuySignVo.class);				
					if (signVo != null) {
						
						// A parsed record with no sign stops here with a toast; the return leaves
						// handleMessage at once and skips payZFB.
						if(signVo.getSign()==null){
							LiveServiceOnlinePayment.getNullSignDialog(payment).dismiss();
							LiveServiceOnlinePayment.showNullSignToast(payment, "支付失败，签名为空", Toast.LENGTH_SHORT);
							return;
						}
						// The 7 passed here matches the case 7 branch, which handles the client
						// payment result.
						payment.payZFB(7,signVo.getSignStr(), signVo.getSign());						
					} else {
						LiveServiceOnlinePayment.showSignErrorToast(payment, "支付失败，请重试", Toast.LENGTH_SHORT);
						LiveServiceOnlinePayment.getSignErrorDialog(payment).dismiss();
					}
			
			break;
		case 9://微信签名返回
			LiveServiceOnlinePayment.getWeiXinDialog(payment).dismiss();
			if(LiveServiceOnlinePayment.checkWeiXinSignResult(payment, soResult, "微信签名获取失败,请重试", "调用微信支付")){
				BuyWeiXinSignVo vo = JsonParserBuy.parseJson2Vo(
						soResult,  BuyWeiXinSignVo.class);
				
				//微信支付调用
				WeiXinShareUtil weixinUtil = new WeiXinShareUtil(payment,vo.getAppid());
				weixinUtil.weiXinPay(vo);
			}
			break;
		case 6:
			LiveServiceOnlinePayment.getPayStateDialog(payment).dismiss();
			if(LiveServiceOnlinePayment.checkPayResult(payment, soResult, "支付失败", "支付成功")){
				// Result code 1 is set for the calling activity, and the pay layout is replaced by
				// the free layout, the same steps the broadcast receiver takes on success.
				payment.setResult(1);
				LiveServiceOnlinePayment.getPayLayout(payment).setVisibility(View.GONE);
				LiveServiceOnlinePayment.getFreeLayout(payment).setVisibility(View.VISIBLE);
			}
			break;
		case 7://支付宝客户端支付返回
			LiveServiceOnlinePayment.getLoadDialog(payment).dismiss();
			// msg.obj must be the String result posted by the pay runnable; any other type fails
			// the cast.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultInfo = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultInfo, "9000")) {
				// 支付成功
				LiveServiceOnlinePayment.getQueryDialog(payment).show();
				// A 9000 status only starts the server-side check; the screen changes only when
				// case 6 accepts the queried result.
				LiveServiceOnlinePayment.queryZFBServiceState(payment,6);// 支付宝服务端同步支付信息
			} else {
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultInfo, "8000")) {
					LiveServiceOnlinePayment.showToast(payment, "支付结果确认中", Toast.LENGTH_SHORT);
					
				} else {
					// 其他值判断为支付失败
					LiveServiceOnlinePayment.showPayFailToast(payment, "支付失败", Toast.LENGTH_SHORT);

				}
			}
		    break;
		case 8://支付宝是否存在-》订单签名
				 
	            // Unboxing requires msg.obj to be the Boolean posted by the account check
	            // runnable.
	            boolean isExist = (Boolean)msg.obj;
	        
	            if(isExist){
	            	LiveServiceOnlinePayment.requestZFBSign(payment, 5);
				}else {
					LiveServiceOnlinePayment.getCheckDialog(payment).dismiss();
					LiveServiceOnlinePayment.showNoAlipayToast(payment, "支付宝客户端不存在，请检查", Toast.LENGTH_SHORT);
				}
			break;
		}

	}
}
