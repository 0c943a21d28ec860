/*
 * Starts a WeChat payment: the constructor creates and registers the API for one app id, then
 * weiXinPay copies the server's signed fields into a PayReq and sends it.
 */
package cn.cyrenia.mcd.weibo;

import android.content.Context;

import cn.cyrenia.mcd.vo.buy.BuyWeiXinSignVo;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端返回的签名参数调起微信，结果由 wxapi.WXPayEntryActivity 广播
 */
public class WeiXinShareUtil {
	private IWXAPI api;
	private String appId;

	public WeiXinShareUtil(Context context, String appId) {
		this.appId = appId;
		api = WXAPIFactory.createWXAPI(context, appId, false);
		api.registerApp(appId);
	}

	public void weiXinPay(BuyWeiXinSignVo vo) {
		PayReq req = new PayReq();
		// The app id comes from the constructor, not from vo, so it must match the one the server
		// signed for; vo itself must be non-null.
		req.appId = appId;
		req.partnerId = vo.getPartnerid();
		req.prepayId = vo.getPrepayid();
		req.nonceStr = vo.getNoncestr();
		req.timeStamp = vo.getTimestamp();
		req.packageValue = vo.getPackageValue();
		req.sign = vo.getSign();
		api.sendReq(req);
	}
}
