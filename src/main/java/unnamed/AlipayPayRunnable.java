/*
 * Runs a blocking Alipay payment for a signed order string on a worker thread, then hands the raw
 * result string back to the pay screen's handler under a message code chosen by the caller.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderPay;

import com.alipay.sdk.app.PayTask;

public final class AlipayPayRunnable implements Runnable {
    final HotelOrderPay pay;
    final String payInfo;
    /**
     * Message code for the result; HotelOrderPayHandler reads msg.obj as a PayResult string under
     * code 7.
     */
    final int what;

    public AlipayPayRunnable(HotelOrderPay pay, String payInfo, int what) {
        this.pay = pay;
        this.payInfo = payInfo;
        this.what = what;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(pay);
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = what;
        msg.obj = result;
        HotelOrderPay.getHandler(pay).sendMessage(msg);
    }
}
