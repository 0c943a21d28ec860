/*
 * Drives the hotel booking form against the test backend. open logs in, starts the form for one
 * room and price plan with a pay type and a one-night range, and waits until the price has loaded.
 * orders reads the member's booking count from the server, so a test can compare it before and
 * after a submit to tell whether anything was stored. Each test fills the guest name and mobile,
 * taps the pay button, then checks the toast, the next activity started and the order kept by the
 * server.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.google.gson.JsonObject;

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
public class HotelReserveHotelTest {

    /**
     * Starts the form with hotel, room type, plan, pay type and a one-night range from in to the
     * next day. The price view fills asynchronously, so this blocks until its text is non-empty;
     * without the wait, callers would read an empty price.
     */
    private static HotelReserveHotel open(String planId, String payType, LocalDate in) throws Exception {
        Shop.login();
        HotelReserveHotel form = Shop.start(HotelReserveHotel.class, new Intent().putExtra("hotelId", "301").putExtra("roomTypeId", "3011")
                .putExtra("priceId", planId).putExtra("payType", payType).putExtra("nightNum", "1").putExtra("timeRange", Hotel.range(in, in.plusDays(1))));
        TextView price = (TextView) form.findViewById(R.id.hotel_reserve_hotel_tv_price);
        Backend.waitFor(() -> price.getText().length() > 0);
        return form;
    }

    /**
     * Queries member 1's reservations with type -2 and a page size of 100, and returns the reply's
     * count field. Only the difference across a submit matters, so earlier orders from other tests
     * do no harm.
     */
    private static int orders() {
        return Hotel.call("getMyReserveOrder", "{\"memberId\":\"1\",\"type\":\"-2\",\"currPage\":1,\"pageSize\":100}").get("count").getAsInt();
    }

    /**
     * A booking without a guest name or with a bad mobile number is refused with the form's message
     * and nothing is stored; a valid one is stored unpaid and goes on to the payment.
     */
    @Test
    public void bookingRulesThenStoredUnpaid() throws Exception {
        // Two weeks past the next Monday keeps the stay in the future whatever day the test runs.
        // payAtHotel starts from a Tuesday, so the two tests book different nights.
        LocalDate in = Hotel.next(DayOfWeek.MONDAY).plusWeeks(2);
        HotelReserveHotel form = open("30111", "1", in);
        assertEquals("500", ((TextView) form.findViewById(R.id.hotel_reserve_hotel_tv_price)).getText().toString());
        // Taken before any tap, so the two refused attempts can be shown to add nothing.
        int before = orders();
        form.findViewById(R.id.hotel_reserve_hotel_btn_pay).performClick();
        // With the name empty, the name check refuses the booking before the phone is looked at.
        assertEquals("请填写入住人", Shop.toast());
        ((EditText) form.findViewById(R.id.hotel_reserve_hotel_tv_livePeople)).setText("李四");
        ((EditText) form.findViewById(R.id.hotel_reserve_hotel_tv_telPhone)).setText("2380000000");
        form.findViewById(R.id.hotel_reserve_hotel_btn_pay).performClick();
        assertEquals("手机号码格式有误", Shop.toast());
        // Neither refused tap stored an order.
        assertEquals(before, orders());

        ((EditText) form.findViewById(R.id.hotel_reserve_hotel_tv_telPhone)).setText("13800000001");
        form.findViewById(R.id.hotel_reserve_hotel_btn_pay).performClick();
        // The order is created on the server before the payment screen starts, so the test waits
        // for the started activity.
        Backend.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = Shop.started(form);
        assertEquals(HotelOrderPay.class.getName(), pay.getComponent().getClassName());
        // The order id travels in the payment intent and is looked up on the server to check its
        // state and guest.
        JsonObject order = Hotel.order(pay.getStringExtra("orderId"));
        assertEquals("-1", order.get("orderState").getAsString());
        assertEquals("李四", order.get("livePeople").getAsString());
        assertEquals(before + 1, orders());
    }

    /** A pay-at-hotel plan is booked and handed to the hotel at once. */
    @Test
    public void payAtHotel() throws Exception {
        // Plan 30112 with pay type 2 books a room paid at the hotel.
        HotelReserveHotel form = open("30112", "2", Hotel.next(DayOfWeek.TUESDAY).plusWeeks(2));
        ((EditText) form.findViewById(R.id.hotel_reserve_hotel_tv_livePeople)).setText("王五");
        ((EditText) form.findViewById(R.id.hotel_reserve_hotel_tv_telPhone)).setText("13800000008");
        form.findViewById(R.id.hotel_reserve_hotel_btn_pay).performClick();
        Backend.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent done = Shop.started(form);
        assertEquals("2", done.getStringExtra("payType"));
        // The stored state here is 0, not the -1 of the prepaid booking above.
        assertEquals("0", Hotel.order(done.getStringExtra("orderId")).get("orderState").getAsString());
    }
}
