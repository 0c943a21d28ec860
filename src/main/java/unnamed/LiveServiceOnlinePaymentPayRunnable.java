/*
 * Runs one Alipay payment for the given order string through PayTask.pay. It posts the raw result
 * string to the payment screen's handler under the message code the caller supplied, and the
 * handler's case 7 reads the status from it.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOnlinePayment;

import com.alipay.sdk.app.PayTask;

/**
 * 支付
 */
public class LiveServiceOnlinePaymentPayRunnable implements Runnable {
	private LiveServiceOnlinePayment payment;
	private String payInfo;
	private int messageWhat;
	
	public LiveServiceOnlinePaymentPayRunnable(LiveServiceOnlinePayment payment,String payInfo,int messageWhat)
	{
		this.payment=payment;
		this.payInfo=payInfo;
		this.messageWhat=messageWhat;
	}
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(payment);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = messageWhat;
		msg.obj = result;
		LiveServiceOnlinePayment.getHandler(payment).sendMessage(msg);
	}

}
