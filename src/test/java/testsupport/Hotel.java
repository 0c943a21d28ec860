/*
 * Wraps the reserveHotel.ws server calls and the hotel screens' widgets for tests. Every server
 * call goes through Shop.call with the service name reserveHotel and acts for Shop.MEMBER. book
 * sends the same reserveHotelOrder request the booking screen sends and returns the new orderId,
 * which order can then read back. A stay is passed as two LocalDates: range turns them into the
 * text the server expects, and pickStay taps them on the calendar's month adapter, check-in first.
 */
package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.cyrenia.mcd.widget.canlendarListview.DayPickerView;
import cn.cyrenia.mcd.widget.canlendarListview.SimpleMonthAdapter;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.robolectric.RuntimeEnvironment;

/** Test helper for the hotel screens: the server's reserveHotel.ws, the popups and the calendar. */
public final class Hotel {

    private Hotel() {
    }

    /** A call of reserveHotel.ws as the app makes it, its reply as JSON. */
    public static JsonObject call(String method, String json) {
        return Shop.call("reserveHotel", method, json);
    }

    /** The member's order as the server keeps it. */
    public static JsonObject order(String orderId) {
        // orderId goes into the JSON text as it is, so it must hold no quote or backslash.
        return call("getHotelOrderDetail", "{\"memberId\":\"" + Shop.MEMBER + "\",\"orderId\":\"" + orderId + "\"}");
    }

    /** The rows of a list less its header and footer rows. */
    public static int dataRows(ListView list) {
        // When a ListView has headers or footers, getAdapter returns the wrapping adapter, whose
        // count includes them. For example, a count of 7 with one header and one footer gives 5
        // data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails the test with this message rather than returning null when no popup was ever
        // shown.
        assertNotNull("no popup shown", popup);
        return popup.getContentView();
    }

    /** Taps check-in and check-out on the calendar. */
    public static void pickStay(DayPickerView picker, LocalDate in, LocalDate out) {
        SimpleMonthAdapter months = (SimpleMonthAdapter) picker.getAdapter();
        // CalendarDay takes a 0-based month, as java.util.Calendar does, so March (getMonthValue
        // 3) is passed as 2. The first tap sets check-in and the second sets check-out, so the
        // order of these two calls matters. The view argument is null, so this relies on
        // onDayClick not touching it.
        months.onDayClick(null, new SimpleMonthAdapter.CalendarDay(in.getYear(), in.getMonthValue() - 1, in.getDayOfMonth()));
        months.onDayClick(null, new SimpleMonthAdapter.CalendarDay(out.getYear(), out.getMonthValue() - 1, out.getDayOfMonth()));
    }

    /** The next such weekday after today. */
    public static LocalDate next(DayOfWeek day) {
        // TemporalAdjusters.next is strictly after today: called on a Monday, next(MONDAY) gives
        // the Monday seven days later, never today.
        return LocalDate.now().with(TemporalAdjusters.next(day));
    }

    /** "y-M-d/y-M-d" as the app sends a stay. */
    public static String range(LocalDate in, LocalDate out) {
        // The parts are not zero-padded: month 3 day 5 gives "3-5", not "03-05".
        return in.getYear() + "-" + in.getMonthValue() + "-" + in.getDayOfMonth() + "/" + out.getYear() + "-" + out.getMonthValue() + "-" + out.getDayOfMonth();
    }

    /** Books one room of a plan for the member through the server, as the booking screen does; the new orderId. */
    public static String book(String shopId, String roomTypeId, String planId, LocalDate in, LocalDate out) {
        // The request always books exactly one room with a fixed guest name and phone. The shop,
        // room type and plan ids are inserted unescaped.
        JsonObject reply = call("reserveHotelOrder", "{\"memberId\":\"" + Shop.MEMBER + "\",\"shopId\":\"" + shopId + "\",\"timeRange\":\"" + range(in, out)
                + "\",\"roomTypeId\":\"" + roomTypeId + "\",\"priceTemplateId\":\"" + planId + "\",\"roomNum\":1,\"livePeople\":\"李四\",\"telPhone\":\"13800000001\"}");
        // If the reply has no orderId, get returns null and getAsString throws a
        // NullPointerException.
        return reply.get("orderId").getAsString();
    }
}
