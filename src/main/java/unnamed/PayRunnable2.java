/*
 * Runs one Alipay payment for the given order string through PayTask.pay. It then posts the
 * returned result string to the pay activity's handler under the caller's msgWhat, so the handler
 * can tell this result apart from other messages.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付
 *
 */
public final class PayRunnable2 implements Runnable
{
	final DynPaySourceOrderPay activity;
	final String payInfo;
	final int msgWhat;
	
	public PayRunnable2(DynPaySourceOrderPay activity,String payInfo,int msgWhat){
		this.activity = activity;
		this.payInfo = payInfo;
		this.msgWhat = msgWhat;
	}
	
    @Override
    public final void run()
    {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果

        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = msgWhat;
        msg.obj = result;
        DynPaySourceOrderPay.getHandler(activity).sendMessage(msg);
    }
}
