/*
 * Runs one Alipay payment on a background runnable and posts the raw result string from
 * PayTask.pay back to the virtual order screen as a message.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;

import com.alipay.sdk.app.PayTask;

public final class AlipayPayRunnable2 implements Runnable
{
	final BuyVirtualOrderDetail activity;
    final String payInfo;
    final int messageWhat;
    public AlipayPayRunnable2(BuyVirtualOrderDetail buyVirtualOrderDetail, String s, int i)
    {
        activity = buyVirtualOrderDetail;
        payInfo = s;
        messageWhat = i;
    }

    public final void run()
    {//支付宝支付
        String s = new PayTask(activity).pay(payInfo);
        Message message = new Message();
        // The caller picks the what code, so one receiving handler can tell apart payments started
        // with different codes. The result string goes into obj unparsed.
        message.what = messageWhat;
        message.obj = s;
        BuyVirtualOrderDetail.b(activity).sendMessage(message);
    }
}
