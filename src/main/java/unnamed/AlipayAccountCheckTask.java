/*
 * Asks the Alipay SDK whether an Alipay account exists on the device, then posts the boolean
 * answer to the pay activity's Handler as message 8.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.infoRelease.InfoOrderPay;

import com.alipay.sdk.app.PayTask;

public final class AlipayAccountCheckTask implements Runnable {
	final InfoOrderPay pay;
	public AlipayAccountCheckTask(InfoOrderPay inforeleaseorderpay) {
		
		super();
				pay = inforeleaseorderpay;
		
	}
	public final void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(pay);
		
		// 调用查询接口，获取查询结果
		boolean isExist = alipay.checkAccountIfExist();
		
		Message handlerMsg = new Message();
		// 8 is the case PayHandler uses for this reply; it casts obj back to Boolean there.
		handlerMsg.what = 8;
		handlerMsg.obj = isExist;
		InfoOrderPay.getHandler(pay).sendMessage(handlerMsg);
	}
}
