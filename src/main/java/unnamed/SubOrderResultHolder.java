/*
 * What 1 shows the order list or an error with a reload listener. Alipay runs as a chain: the
 * client check (8) requests a sign (5), the sign starts payZFB, the client's answer (7) queries
 * the server state (6) on status 9000, and a confirmed state marks and shows the pay result. What
 * 9 starts WeChat pay from the returned sign.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.vo.buy.BuySignVo;
import cn.cyrenia.mcd.vo.buy.BuyWeiXinSignVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.PayResult;
import cn.cyrenia.mcd.weibo.WeiXinShareUtil;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;
import cn.cyrenia.vertify.activity.buy.adapter.BuySubOrderResultAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * 子订单结果页的消息处理：1 订单列表，8 支付宝客户端检查，5 支付宝签名，7 支付宝结果，6 服务端支付状态，9 微信签名
 */
public final class SubOrderResultHolder extends Handler {
	final BuySubOrderResult activity;

	public SubOrderResultHolder(BuySubOrderResult activity) {
		this.activity = activity;
	}

	/**
	 * Each call makes a new listener bound to this handler; nothing is cached.
	 */
	public BuySubOrderResultAdapter.OnPayTypeChangeListener payTypeListener() {
		return new PayTypeChangeListener(this);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
				BuySubOrderResult.b(activity).showError(R.string.network_error, true, false, "255");
				BuySubOrderResult.b(activity).setInterfaceRef(new SubOrderReloadListener(this));
			} else {
				BuySubOrderResult.b(activity).hidden();
				// BuyOrderListType2 supplies the generic list type so Gson builds BuyOrderVo
				// items.
				ArrayList<BuyOrderVo> list = JsonParserBuy.parseJson2List(result, new BuyOrderListType2(this).getType());
				activity.showOrders(list);
			}
			break;
		case 8:
			// msg.obj must be a Boolean here; a null would throw on unboxing.
			if ((Boolean) msg.obj) {
				activity.post(5, YYGYContants.BUY_GET_SIGN_ZHIFUBAO);
			} else {
				BuySubOrderResult.getLoadDialog(activity).dismiss();
				BuySubOrderResult.g(activity, "支付宝客户端不存在，请检查", 0);
			}
			break;
		case 5:
			// A failed check skips parsing; a null vo and a vo without a sign both just close the
			// loading dialog here.
			BuySignVo signVo = BuySubOrderResult.checkResult(activity, result, "支付失败，请重试", null) ? JsonParserBuy.parseJson2Vo(result, BuySignVo.class) : null;
			if (signVo == null || signVo.getSign() == null) {
				BuySubOrderResult.getLoadDialog(activity).dismiss();
			} else {
				activity.payZFB(signVo.getSignStr(), signVo.getSign());
			}
			break;
		case 7:
			// msg.obj holds the raw answer string from the payment client, and PayResult pulls its
			// status out.
			String resultStatus = new PayResult((String) msg.obj).getResultStatus();
			// Status 9000 goes on to the server query, 8000 reports that the result is still being
			// confirmed, and any other status reports failure.
			if (TextUtils.equals(resultStatus, "9000")) {
				// 查询服务端支付状态
				activity.post(6, YYGYContants.BUY_GET_SERVER_ORDERSTATE);
			} else {
				BuySubOrderResult.getLoadDialog(activity).dismiss();
				BuySubOrderResult.g(activity, TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : "支付失败", 0);
			}
			break;
		case 6:
			BuySubOrderResult.getLoadDialog(activity).dismiss();
			// Only a passing server check marks the order and shows the pay result; the loading
			// dialog is closed either way.
			if (BuySubOrderResult.checkResult(activity, result, "支付结果确认中", "支付成功")) {
				BuySubOrderResult.a(activity, BuySubOrderResult.c(activity), 1);
				activity.showPayResult();
			}
			break;
		case 9:
			BuySubOrderResult.getLoadDialog(activity).dismiss();
			// The WeiXinShareUtil is built with the appid from the same reply, so the sign and app
			// id always come together.
			if (BuySubOrderResult.checkResult(activity, result, "微信签名获取失败,请重试", "调用微信支付")) {
				BuyWeiXinSignVo weiXinSignVo = JsonParserBuy.parseJson2Vo(result, BuyWeiXinSignVo.class);
				new WeiXinShareUtil(activity, weiXinSignVo.getAppid()).weiXinPay(weiXinSignVo);
			}
			break;
		}
	}
}
