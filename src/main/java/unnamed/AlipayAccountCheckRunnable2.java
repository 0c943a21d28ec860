/*
 * Checks on a background runnable whether an Alipay account exists on the device, then passes the
 * answer back to the virtual order screen as a message with what 8 and a boxed Boolean.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;

import com.alipay.sdk.app.PayTask;

public final class AlipayAccountCheckRunnable2 implements Runnable
{
	final BuyVirtualOrderDetail activity;
    public AlipayAccountCheckRunnable2(BuyVirtualOrderDetail buyVirtualOrderDetail)
    {
        activity = buyVirtualOrderDetail;
    }

    public final void run()
    {// 查询支付宝账户
        boolean flag = (new PayTask(activity)).checkAccountIfExist();
        Message message = new Message();
        // The what code is fixed at 8, so the receiving handler must switch on 8 to tell this
        // answer apart from a pay result.
        message.what = 8;
        message.obj = Boolean.valueOf(flag);
        BuyVirtualOrderDetail.b(activity).sendMessage(message);
    }
}
