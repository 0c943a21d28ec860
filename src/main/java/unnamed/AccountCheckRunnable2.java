/*
 * Runnable that asks the Alipay SDK whether an Alipay account exists and posts the boolean answer
 * to the pay activity's handler.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;

import com.alipay.sdk.app.PayTask;

/**
 * 判断当前支付宝账户是否存在
 *
 */
public final class AccountCheckRunnable2 implements Runnable
{
    final DynPaySourceOrderPay activity;
    
    public AccountCheckRunnable2(DynPaySourceOrderPay activity){
    	this.activity = activity;
    }

    @Override
    public final void run() {

        boolean flag = new PayTask(activity).checkAccountIfExist(); 
        Message msg = new Message();
        msg.what = 8;
        // What value 8 lets the activity's handler tell this result apart, and obj carries the
        // Boolean answer.
        msg.obj = flag;
        DynPaySourceOrderPay.getHandler(activity).sendMessage(msg);

    }

}
