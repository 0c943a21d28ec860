/*
 * Runs an Alipay SDK payment for a signed order string, then hands the SDK's raw result string
 * back to the pay activity's Handler under the what code chosen by the caller.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.infoRelease.InfoOrderPay;

import com.alipay.sdk.app.PayTask;

public final class AlipayPayTask implements Runnable {
	final InfoOrderPay pay;
	final String orderInfo;
	final int messageWhat;
	
	public AlipayPayTask(InfoOrderPay inforeleaseorderpay, String s, int i) {

		super();
		pay = inforeleaseorderpay;
		orderInfo = s;
		messageWhat = i;
	}
	public final void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(pay);
		
		// 调用支付接口，获取支付结果
		String result  = alipay.pay(orderInfo);
		
		Message handlerMsg = new Message();
		handlerMsg.what = messageWhat;
		handlerMsg.obj = result;
		InfoOrderPay.getHandler(pay).sendMessage(handlerMsg);
	}
}
