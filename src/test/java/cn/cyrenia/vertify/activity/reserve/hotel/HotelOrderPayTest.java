/*
 * Pays a booked order with Alipay and checks both the unpaid and the paid outcome. payWithAlipay
 * opens the pay screen, waits for the price, picks Alipay and pays. PayTask.setPaidForTest chooses
 * the outcome. It is static, so the paid test resets it in finally.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.alipay.sdk.app.PayTask;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Hotel;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelOrderPayTest {

    /**
     * Both tests book plan 30111 for one weekday night, so the price shown is 500.
     */
    private static HotelOrderPay payWithAlipay(String orderId) {
        HotelOrderPay pay = Shop.start(HotelOrderPay.class, new Intent().putExtra("orderId", orderId).putExtra("payType", "1"));
        TextView price = (TextView) pay.findViewById(R.id.order_pay_tv_price);
        try {
            // waitFor throws the checked InterruptedException. It is wrapped in an AssertionError
            // so the helper needs no throws clause.
            Backend.waitFor(() -> "500".equals(price.getText().toString()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        pay.findViewById(R.id.order_pay_iv_zhifubao).performClick();
        pay.findViewById(R.id.order_pay_btn_pay).performClick();
        return pay;
    }

    /** The Alipay stand-in answers unpaid: the screen says so and the order stays unpaid. */
    @Test
    public void unpaidStaysUnpaid() throws Exception {
        Shop.login();
        LocalDate in = Hotel.next(DayOfWeek.MONDAY).plusWeeks(3);
        String orderId = Hotel.book("301", "3011", "30111", in, in.plusDays(1));
        payWithAlipay(orderId);
        // The failure toast is the screen's answer to an unpaid result.
        Backend.waitFor(() -> "支付失败".equals(Shop.toast()));
        // The order keeps state -1 when payment fails, and state 0 once paid.
        assertEquals("-1", Hotel.order(orderId).get("orderState").getAsString());
    }

    /** Paid (the test's own call sets the stand-in so): the order is paid and the success panel shows the order. */
    @Test
    public void paidThroughStandIn() throws Exception {
        Shop.login();
        LocalDate in = Hotel.next(DayOfWeek.WEDNESDAY).plusWeeks(3);
        String orderId = Hotel.book("301", "3011", "30111", in, in.plusDays(1));
        // Set before the pay screen starts, so its payment sees the paid answer.
        PayTask.setPaidForTest(true);
        try {
            HotelOrderPay pay = payWithAlipay(orderId);
            TextView number = (TextView) pay.findViewById(R.id.hotel_order_pay_tv_orderNum);
            Backend.waitFor(() -> number.getText().length() > 0);
            assertEquals(View.VISIBLE, pay.findViewById(R.id.sv_ll_paySuccess).getVisibility());
            assertEquals("0", Hotel.order(orderId).get("orderState").getAsString());
        } finally {
            // Reset in finally, so a failed assert cannot leave later tests with payments that
            // succeed.
            PayTask.setPaidForTest(false);
        }
    }
}
