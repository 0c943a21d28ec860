/*
 * Pays a new order online and checks the server's status after each attempt. Without a chosen
 * method the pay button only shows a toast. With Alipay chosen, the static PayTask test flag
 * decides the outcome: left off, paying fails and the order stays -1; switched on, paying
 * succeeds, the free section appears and the server reports 0.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceOnlinePaymentTest {

    /** Alipay through the stand-in: unpaid, the order stays unpaid; once the test's own call makes the stand-in pay, the server marks it paid. */
    @Test
    public void unpaidStaysUnpaidAndPaidIsRecorded() throws Exception {
        Live.login();
        String orderId = Live.newOrder("304", "202", "10:00");
        // isFree 0 opens the page for a charged order.
        LiveServiceOnlinePayment act = Shop.start(LiveServiceOnlinePayment.class, new Intent().putExtra("orderId", orderId).putExtra("isFree", "0"));
        // The shop name shows once the order has loaded; tapping pay earlier would act on an empty
        // page.
        Backend.waitFor(() -> "王师傅家电维修".equals(((TextView) act.findViewById(R.id.tv_shopname)).getText().toString()));
        act.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择支付方式", Shop.toast());

        act.findViewById(R.id.img_select_zhifubao).performClick();
        act.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(() -> "支付失败".equals(Shop.toast()));
        // After the failed payment the order keeps status -1.
        assertEquals("-1", Live.order(orderId).get("status").getAsString());

        // The flag is static and shared by every test in the process, so the finally block always
        // resets it, even when the wait times out.
        PayTask.setPaidForTest(true);
        try {
            act.findViewById(R.id.btn_sure).performClick();
            // The free section becomes visible only after a successful payment.
            Backend.waitFor(() -> act.findViewById(R.id.ll_free).getVisibility() == View.VISIBLE);
        } finally {
            PayTask.setPaidForTest(false);
        }
        // The server now reports status 0 for the paid order.
        assertEquals("0", Live.order(orderId).get("status").getAsString());
    }
}
