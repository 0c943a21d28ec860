/*
 * Drives the live-service booking screen against the test backend reached through Live and Shop.
 * Each test logs in, starts the screen with the service, shop, standard, type and price extras,
 * and waits for the order detail to load before it touches the time picker. Screens that the
 * booking screen starts for a result do not run by themselves under Robolectric. The test
 * therefore builds each one from its recorded intent and hands its result back with receiveResult.
 * The orders helper reads the server's order count, so a refused submit can be shown to leave the
 * server unchanged.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.liveService.ServiceTimesVo;
import cn.cyrenia.mcd.widget.PullDownListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveserviceReservationsSureTest {

    /**
     * Returns the "count" field of the member's service order list. Comparing it before and after
     * a submit shows whether the server created an order.
     */
    static int orders() {
        return Live.call("getServiceOrderList", "{\"memberId\":\"1\",\"type\":\"0\",\"currPage\":1,\"pageSize\":100}").get("count").getAsInt();
    }

    /** A time slot picked in the picker and a saved address are booked as an unpaid order, which goes to payment; without the address the server refuses and the screen shows its message. */
    @Test
    public void bookSlotAtSavedAddressButNotWithoutAddress() throws Exception {
        Live.login();
        Live.call("addServiceAddress", "{\"memberId\":\"1\",\"contactPerson\":\"李四\",\"sex\":\"2\",\"contactPhone\":\"13900000000\","
                + "\"baiduAddress\":\"东方广场\",\"detailAddress\":\"A座\",\"location\":\"116.4142,39.9091\"}");
        LiveserviceReservationsSure act = Shop.start(LiveserviceReservationsSure.class, new Intent().putExtra("serviceId", "301")
                .putExtra("shopId", "201").putExtra("standardId", "3014").putExtra("serviceType", "1").putExtra("regularStr", "3小时")
                .putExtra("isFree", "1").putExtra("price", "120"));
        // The picker draws on the service times that come with the order detail, so opening it
        // before this load finishes would offer nothing to pick.
        Backend.waitFor(() -> LiveserviceReservationsSure.getOrderDetailInfo(act) != null);
        act.findViewById(R.id.timeBut).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Shop.withText(picker.getWindow().getDecorView(), "确定").performClick();
        // The picker's confirm button writes the chosen day and slot into the timeBut text. With
        // nothing changed in the picker, the first offered slot ends in " 09:00".
        String picked = ((TextView) act.findViewById(R.id.timeBut)).getText().toString();
        assertEquals(true, picked.endsWith(" 09:00"));
        // addBut raises the reservation number from 1 to 2. The saved order later shows
        // reserverNum 2 and totalPrice 240, which is 2 × 120.
        act.findViewById(R.id.addBut).performClick();

        int before = orders();
        act.findViewById(R.id.btn_submit).performClick();
        // No address has been chosen yet, so the submit must end in the address toast. The
        // unchanged count proves that no order reached the server.
        Backend.waitFor(() -> "请选择服务地址".equals(Shop.toast()));
        assertEquals(before, orders());

        act.findViewById(R.id.rl_select_address).performClick();
        // Robolectric only records the address screen's intent, so the screen is started here by
        // hand and its result is passed back afterwards.
        ShadowActivity.IntentForResult forAddress = shadowOf(act).getNextStartedActivityForResult();
        LiveServiceMyAddress addresses = Shop.start(LiveServiceMyAddress.class, forAddress.intent);
        Backend.waitFor(() -> !LiveServiceMyAddress.getAddressList(addresses).isEmpty());
        // The click position equals the list size, one past the last data index, because the
        // list's rows run one ahead of the data. The click therefore picks the address added at
        // the start of the test.
        int last = LiveServiceMyAddress.getAddressList(addresses).size();
        ((PullDownListView) addresses.findViewById(R.id.lv_livemyaddress_list)).performItemClick(null, last, last);
        shadowOf(act).receiveResult(forAddress.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The location line joins the saved place name and the detail, "东方广场" followed by "A座".
        assertEquals("东方广场A座", ((TextView) act.findViewById(R.id.tv_location)).getText().toString());

        act.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(act::isFinishing);
        Intent pay = Shop.started(act);
        assertEquals(LiveServiceOnlinePayment.class.getName(), pay.getComponent().getClassName());
        // The screen was opened with isFree "1", yet the payment intent must carry "0". The order
        // is also stored as unpaid, with status "-1".
        assertEquals("0", pay.getStringExtra("isFree"));
        JsonObject order = Live.order(pay.getStringExtra("orderId"));
        assertEquals("-1", order.get("status").getAsString());
        assertEquals("2", order.get("reserverNum").getAsString());
        assertEquals("240", order.get("totalPrice").getAsString());
        assertEquals("东方广场A座", order.get("address").getAsString());
        // serviceTime from index 11 on is the part after a ten-character date and a space. It must
        // equal the last five characters of the picked text, "09:00".
        assertEquals(picked.substring(picked.length() - 5), order.get("serviceTime").getAsString().substring(11));
    }

    /** A day without a date is left out of the picker; the first shown day is still the one booked. */
    @Test
    public void pickAfterUndatedDayBooksShownDay() throws Exception {
        Live.login();
        LiveserviceReservationsSure act = Shop.start(LiveserviceReservationsSure.class, new Intent().putExtra("serviceId", "301")
                .putExtra("shopId", "201").putExtra("standardId", "3014").putExtra("serviceType", "1").putExtra("regularStr", "3小时")
                .putExtra("isFree", "1").putExtra("price", "120"));
        Backend.waitFor(() -> LiveserviceReservationsSure.getOrderDetailInfo(act) != null);
        // An empty ServiceTimesVo with no date is put first, which moves the real days to index 1.
        // The picker must skip the empty entry and still book the first real day.
        LiveserviceReservationsSure.getServiceTimesList(act).add(0, new ServiceTimesVo());
        act.findViewById(R.id.timeBut).performClick();
        Shop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String day = LiveserviceReservationsSure.getServiceTimesList(act).get(1).getDate();
        assertEquals(true, ((TextView) act.findViewById(R.id.timeBut)).getText().toString().startsWith(day + " "));
    }
}
