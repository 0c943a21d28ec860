/*
 * Checks on a worker thread whether an Alipay account exists on the device and posts the boolean
 * result to the pay screen's handler.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderPay;

import com.alipay.sdk.app.PayTask;

public final class AlipayAccountCheckRunnable implements Runnable {
    final HotelOrderPay pay;

    public AlipayAccountCheckRunnable(HotelOrderPay pay) {
        this.pay = pay;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(pay);
        boolean taskResult = payTask.checkAccountIfExist();

        Message msg = new Message();
        // In HotelOrderPayHandler, code 8 means this check: true moves on to the signature
        // request, and false dismisses the loading dialog and shows a hint.
        msg.what = 8;
        msg.obj = taskResult;
        HotelOrderPay.getHandler(pay).sendMessage(msg);

    }
}
