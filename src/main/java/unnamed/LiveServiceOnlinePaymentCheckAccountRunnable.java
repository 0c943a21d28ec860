/*
 * Asks the Alipay PayTask whether an account exists and posts the boolean as message 8 to the
 * payment screen's handler. The handler then either requests an order signature or reports the
 * missing client.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOnlinePayment;

import com.alipay.sdk.app.PayTask;

/**
 * 判断是否存在支付宝
 */
public class LiveServiceOnlinePaymentCheckAccountRunnable implements Runnable {
	private LiveServiceOnlinePayment payment;
	
	public LiveServiceOnlinePaymentCheckAccountRunnable(LiveServiceOnlinePayment payment){
		this.payment=payment;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(LiveServiceOnlinePaymentCheckAccountRunnable.this.payment);
		// 调用查询接口，获取查询结果
		boolean isExist = alipay.checkAccountIfExist();

		Message msg = new Message();
		msg.what = 8;
		msg.obj = isExist;
		LiveServiceOnlinePayment.getHandler(payment).sendMessage(msg);
	}

}
