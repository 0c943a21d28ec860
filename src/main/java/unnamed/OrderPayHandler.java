/*
 * Drives the order payment screen from messages posted back to it. Case 1 fills the order detail.
 * Case 2 handles order submission and branches on the chosen pay type. Cases 8, 5, 7 and 6 form
 * the ZFB chain, and case 9 starts the WeiXin payment. Each step reads the server reply from the
 * "soresult" Bundle entry and passes the next what code to the activity call it makes, so the
 * codes handled here and arguments such as 8, 5, 7, 6 and 9 must stay in step. All screen state
 * lives in the activity and is read and written through its static accessors.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.buy.BuySignVo;
import cn.cyrenia.mcd.vo.buy.BuyWeiXinSignVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.PayResult;
import cn.cyrenia.mcd.vo.free.OrderIdVo;
import cn.cyrenia.mcd.vo.free.PayReadOrderPayVo;
import cn.cyrenia.mcd.vo.free.PaySourceOrderItemVo;
import cn.cyrenia.mcd.weibo.WeiXinShareUtil;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OrderPayHandler extends Handler {
	/**
	 * Package-private so OrderPayReloadListener, which keeps this handler, can reach the activity
	 * through it.
	 */
	final DynPaySourceOrderPay activity;

	private OrderPayHandler(DynPaySourceOrderPay paramDynPaySourceOrderPay) {
		this.activity = paramDynPaySourceOrderPay;
	}

	/**
	 * Ends in the no-argument Handler constructor, so messages run on the Looper of the creating
	 * thread; it must be built on the UI thread because every case touches views. Only the
	 * activity is kept.
	 */
	public OrderPayHandler(DynPaySourceOrderPay paramDynPaySourceOrderPay,
			OrderPayAccessTag paramOrderPayAccessTag) {
		this(paramDynPaySourceOrderPay);
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		Bundle data = message.getData();
		// A missing entry gives null, which matches neither network sentinel below and goes
		// straight to the parsers.
		String result = data.getString("soresult");
		BuySignVo vo;
		PayResult localPayResult;
		String str2;
		switch (message.what) {

		case 1:
			if (WebServiceRequest.NO_DATA.equals(result)
					|| WebServiceRequest.WEB_ERROR.equals(result)) {

				DynPaySourceOrderPay.getLoad(activity).showError(
						R.string.err_net, true, false,
						"255");
				// The retry listener is attached only on failure; its reload re-requests with code
				// 1 and so lands back in this case.
				DynPaySourceOrderPay.getLoad(activity).setInterfaceRef(
						new OrderPayReloadListener(this));
				return;
			} else {
				DynPaySourceOrderPay.getLoad(this.activity).hidden();
				// The token carries ArrayList<PaySourceOrderItemVo>, so the "payItem" array is
				// read with that element type.
				Type type = new PaySourceOrderItemListToken(this).getType();
				ArrayList<PaySourceOrderItemVo> pList = JsonParserDyn
						.parseItem2Vo(result, type, "payItem");
				DynPaySourceOrderPay.setItemList(this.activity, pList);
				PayReadOrderPayVo localVO = (PayReadOrderPayVo) JsonParserUtil
						.parseJson2Vo(result, PayReadOrderPayVo.class);
				DynPaySourceOrderPay.setOrderPayVo(this.activity, localVO);
				// refreshData is given whatever getItemList returns after the store, not pList
				// directly.
				DynPaySourceOrderPay.refreshData(this.activity,
						DynPaySourceOrderPay.getItemList(this.activity));
				return;
			}
		case 2:
			// The dialog is hidden first so it closes whatever checkResult decides; on a failed
			// submit the case stops there.
			DynPaySourceOrderPay.getLoadDialog(this.activity).hide();
			if (!DynPaySourceOrderPay.checkResult(this.activity, result,
					"提交订单失败，请重试", "提交订单成功")) {
				return;
			}
			DynPaySourceOrderPay.setOrderIdVo(this.activity,
					(OrderIdVo) JsonParserUtil.parseJson2Vo(result,
							OrderIdVo.class));
			DynPaySourceOrderPay.setOrderId(
					this.activity,
					DynPaySourceOrderPay.getOrderIdVo(this.activity)
							.getOrderId());
			// Pay type 1 goes to the ZFB path through the client check answered in case 8. Type 2
			// asks for a WeiXin sign answered in case 9. Any other value only prompts the user to
			// pick a method.
			if (DynPaySourceOrderPay.getCurrentPayType(this.activity) == 1) {
				this.activity.checkExistZFB(8);
				return;
			} else if (DynPaySourceOrderPay.getCurrentPayType(this.activity) == 2) {
				DynPaySourceOrderPay.requestWeiXinSign(this.activity, 9);
				return;
			} else {
				DynPaySourceOrderPay.showToast(this.activity, "请选择支付方式", Toast.LENGTH_SHORT);
			}
			return;
		case 5:
			// On success the dialog stays up and is dismissed only when case 7 gets the payment
			// reply; both failure branches dismiss it here.
			DynPaySourceOrderPay.getLoadDialog(this.activity).show();
			vo = (BuySignVo) JsonParserBuy.parseJson2Vo(result,
					BuySignVo.class);
			if (vo == null) {
				DynPaySourceOrderPay.showToast(this.activity, "支付失败，请重试", Toast.LENGTH_SHORT);
				DynPaySourceOrderPay.getLoadDialog(this.activity).dismiss();
				return;
			} else if (vo.getSign() == null) {
				DynPaySourceOrderPay.getLoadDialog(this.activity).dismiss();
				DynPaySourceOrderPay.showToast(this.activity, "支付失败，签名为空",
						0);
				return;
			} else {
				this.activity.payZFB(7, vo.getSignStr(), vo.getSign());
				return;
			}

		case 6:
			DynPaySourceOrderPay.getLoadDialog(this.activity).dismiss();
			if (DynPaySourceOrderPay.checkResult(this.activity, result,
					"支付失败", "支付成功")) {
				// Result code 1 plus finish() hands success back to the calling screen; on failure
				// the screen stays open.
				this.activity.setResult(1);
				this.activity.finish();
			}

			return;
		case 7:
			DynPaySourceOrderPay.getLoadDialog(this.activity).dismiss();
			// Here obj carries a raw String, unlike the Bundle result the other cases read.
			localPayResult = new PayResult((String) message.obj);
			str2 = localPayResult.getResultStatus();
			// Status "9000" re-shows the dialog and asks the server for the payment state, which
			// case 6 answers. "8000" only says the result is being confirmed and leaves the screen
			// open. Any other status, null included, is reported as a failure.
			if (TextUtils.equals(str2, "9000")) {
				DynPaySourceOrderPay.getLoadDialog(this.activity).show();
				DynPaySourceOrderPay.requestZFBServiceState(this.activity, 6);
				return;
			}
			if (TextUtils.equals(str2, "8000")) {
				DynPaySourceOrderPay.showToast(this.activity, "支付结果确认中",
						0);
				return;
			}
			DynPaySourceOrderPay.showToast(this.activity, "支付失败", Toast.LENGTH_SHORT);
			return;
		case 8:
			// Here obj is a Boolean. True continues to the sign request answered in case 5; false
			// closes the dialog and warns that the client is missing.
			if (((Boolean) message.obj).booleanValue()) {
				DynPaySourceOrderPay.requestZFBSign(this.activity, 5);
			} else {
				DynPaySourceOrderPay.getLoadDialog(this.activity).dismiss();
				DynPaySourceOrderPay.showToast(this.activity,
						"支付宝客户端不存在，请检查", 0);
			}

			return;
		case 9:
			DynPaySourceOrderPay.getLoadDialog(this.activity).dismiss();
			// When checkResult fails, control falls into default and simply returns.
			if (DynPaySourceOrderPay.checkResult(this.activity, result,
					"微信签名获取失败,请重试", "调用微信支付")) {
				BuyWeiXinSignVo weiXinObj = (BuyWeiXinSignVo) JsonParserBuy
						.parseJson2Vo(result, BuyWeiXinSignVo.class);
				// The appid from the sign reply is used to build the WeiXinShareUtil that starts
				// the payment.
				WeiXinShareUtil weiXinUtil = new WeiXinShareUtil(
						this.activity, weiXinObj.getAppid());
				weiXinUtil.weiXinPay(weiXinObj);
				return;
			}

		default:
			return;
		}
	}
}
