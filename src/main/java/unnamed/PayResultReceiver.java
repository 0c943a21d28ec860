/*
 * Reacts to a payment result broadcast by reading the int extra "msg", which is -1 when absent.
 * Only 0 counts as success: it shows loading, switches to the success layout and loads the final
 * order under code 2, like the Alipay confirm step. Any other value shows a retry message.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderPay;

public final class PayResultReceiver extends BroadcastReceiver {
    final HotelOrderPay pay;
    public PayResultReceiver(HotelOrderPay pay) {
        this.pay = pay;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int msg = intent.getIntExtra("msg", -1);
            if (msg == 0) {// 0 成功
                HotelOrderPay.getLoadDialog(pay).show();
                HotelOrderPay.getBeforePayLayout(pay).setVisibility(View.GONE);
                HotelOrderPay.getPaySuccessScroll(pay).setVisibility(View.VISIBLE);
                HotelOrderPay.requestOrderDetail(pay, 2);
            } else {
                HotelOrderPay.showInfo(pay, "支付失败,请重试", 0);
            }

        }
    }
}
