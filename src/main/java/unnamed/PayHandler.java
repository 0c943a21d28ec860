/*
 * Drives the order payment screen by handling each web service and SDK reply posted to the pay
 * activity. Message 1 loads the order details; message 2 confirms the submitted order and branches
 * on the chosen pay type. The Alipay path follows the codes passed along: 8 (account present), 5
 * (signature), 7 (SDK result) and 6 (server check). The WeChat path goes to 9, which launches
 * WeChat Pay. Messages 7 and 8 read msg.obj; the others read the "soresult" string.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.buy.BuySignVo;
import cn.cyrenia.mcd.vo.buy.BuyWeiXinSignVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.PayResult;
import cn.cyrenia.mcd.vo.free.OrderIdVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleasePayOrderVo;
import cn.cyrenia.mcd.weibo.WeiXinShareUtil;
import cn.cyrenia.vertify.activity.infoRelease.InfoOrderPay;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class PayHandler extends Handler {
	final InfoOrderPay pay;
	private PayHandler(InfoOrderPay inforeleaseorderpay) {

		super();
		pay = inforeleaseorderpay;
	}

	public PayHandler(InfoOrderPay inforeleaseorderpay, AlipayPayTask task) {
		this(inforeleaseorderpay);
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		msg.getData();
		String s = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			if (WebServiceRequest.NO_DATA.equals(s)
					|| WebServiceRequest.WEB_ERROR.equals(s)
					|| !YYGYContants.checkResult(s)) {

				InfoOrderPay.getLoadProgress(pay).showError(R.string.data_download_fail, true, false, "255");
				// PayRetryListener's reloadData requests the order again.
				InfoOrderPay.getLoadProgress(pay).setInterfaceRef(new PayRetryListener(this));
			} else {
				InfoOrderPay.getLoadProgress(pay).hidden();
				InfoOrderPay.setOrderVo(pay, (InfoReleasePayOrderVo) JsonParserUtil.parseJson2Vo(s,InfoReleasePayOrderVo.class));
				InfoOrderPay.refreshData(pay);
			}
			break;
		case 2:  //订单提交
			InfoOrderPay.getLoadDialog(pay).hide();
			if(!InfoOrderPay.verifyZfbResult(pay, s, "提交订单失败，请重试", "提交订单成功"))
			{
				return;
			}else
			{
				InfoOrderPay.setOrderIdVo(pay, (OrderIdVo) JsonParserUtil.parseJson2Vo(s,OrderIdVo.class));
				// The order id is stored before the pay type is checked, so it is kept even if no
				// type is selected.
				InfoOrderPay.setOrderId(pay, InfoOrderPay.getOrderIdVo(pay).getOrderId());
			}
			// Type 1 starts the Alipay account check and type 2 requests a WeChat signature; any
			// other value only shows a prompt to choose a method.
			if(InfoOrderPay.getCurrentPayType(pay)== 1){
				pay.checkExistZFB(8);
			}else if(InfoOrderPay.getCurrentPayType(pay)== 2){
				InfoOrderPay.requestWeiXinSign(pay, 9);
			}else{
				InfoOrderPay.showToast(pay, "请选择支付方式",Toast.LENGTH_SHORT);
				return;
			}
			break;
		case 5:
		{
			//获取支付宝签名
			InfoOrderPay.getLoadDialog(pay).show();
			BuySignVo signVo = (BuySignVo) JsonParserBuy.parseJson2Vo(s, BuySignVo.class);
			// A reply that cannot be parsed ends the flow with a failure toast, and so does a
			// parsed reply without a sign.
			if(signVo==null){
				InfoOrderPay.showFailToast(pay, "支付失败，请重试", Toast.LENGTH_SHORT);
				InfoOrderPay.getLoadDialog(pay).dismiss();
				return;
			}
			if(signVo.getSign()==null){
				InfoOrderPay.getLoadDialog(pay).dismiss();
				InfoOrderPay.showSuccessToast(pay, "支付失败，签名为空", Toast.LENGTH_SHORT);
				return;
			}else{
				// Passes 7, the case that reads the SDK result string.
				pay.payZFB(7,signVo.getSignStr(),signVo.getSign());
			}
		}
			
			break;
		case 6:   //支付结果检测
		{
			
			InfoOrderPay.getLoadDialog(pay).dismiss();
			if(!InfoOrderPay.verifyWeiXinResult(pay, s, "支付失败", "支付成功")){
				return;
			}else
			{
				// Result code 1 goes back to the caller. Type "1" shows the success layout in
				// place; other types, such as the type "2" refresh payment, report success and
				// close.
				pay.setResult(1);
				if("1".equals(InfoOrderPay.getType(pay))){
					InfoOrderPay.getPayMoneyLayout(pay).setVisibility(View.GONE);
					InfoOrderPay.getPaySuccessLayout(pay).setVisibility(View.VISIBLE);
				}else{
					InfoOrderPay.showMessage(pay, "刷新成功！");
					pay.setResult(1);
					pay.finish();
				}
			}
		}
			break;
		case 7:
		{
			 InfoOrderPay.getLoadDialog(pay).dismiss();
            
             PayResult payResult = new PayResult((String) msg.obj);
             String resultInfo = payResult.getResultStatus();
             // 判断resultStatus 为9000则代表支付成功
             if (TextUtils.equals(resultInfo, "9000")) {
                 // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            	InfoOrderPay.getLoadDialog(pay).show();
            	// Even on 9000 the server is asked to confirm, with code 6; 8000 only shows that
            	// confirmation is pending, and any other status counts as failure.
            	InfoOrderPay.requestZfbServiceState(pay, 6);
            	
             } else if(TextUtils.equals(resultInfo, "8000")){
            	 InfoOrderPay.showInfoToast(pay, "支付结果确认中", Toast.LENGTH_SHORT);
             }else {
            	 InfoOrderPay.showWarningToast(pay, "支付失败", Toast.LENGTH_SHORT);
             }
		}
			break;
		case 8:
		{
			// If the account exists, it requests the order signature with 5, the case that reads
			// it.
			boolean isExist = (Boolean)msg.obj;
			if(isExist){
				InfoOrderPay.requestZfbSign(pay, 5);
			}else{
				InfoOrderPay.getLoadDialog(pay).dismiss();
				InfoOrderPay.showNoticeToast(pay, "支付宝客户端不存在，请检查", Toast.LENGTH_SHORT);
			}
			
		}
			break;
		case 9://拉起微信支付
		{
			InfoOrderPay.getLoadDialog(pay).dismiss();
			if(!InfoOrderPay.verifyResult(pay, s, "微信签名获取失败,请重试", "调用微信支付"))
			{
				return;
			}else {
				BuyWeiXinSignVo weiXinSignVo = (BuyWeiXinSignVo) JsonParserBuy.parseJson2Vo(s, BuyWeiXinSignVo.class);
				// The WeChat app id comes from the sign reply itself.
				WeiXinShareUtil wxUtil = new WeiXinShareUtil(pay, weiXinSignVo.getAppid());
				wxUtil.weiXinPay(weiXinSignVo);
			}
		}
	}

}
}
