/*
 * Tests the hotel detail screen: room types with their price plans, date changes that reload
 * prices, favourites, navigation without a location, and the room detail popup. Prices are read
 * from child views built fresh from the adapter. pickStay treats a replaced detail object as the
 * sign that a reload finished. Bookings are checked through the intents the screen starts.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.widget.canlendarListview.DayPickerView;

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
public class HotelDetailTest {

    private static String price(ExpandableListView rooms, int group, int child) {
        // Builds a fresh child view rather than reading a laid-out row, so the price reflects the
        // adapter's current data.
        View row = rooms.getExpandableListAdapter().getChildView(group, child, false, null, rooms);
        return ((TextView) row.findViewById(R.id.hotel_price_price)).getText().toString();
    }

    /** Picks a one-night stay on the date bar's calendar and waits for the hotel to load again. */
    private static void pickStay(HotelDetail detail, LocalDate in) throws InterruptedException {
        // Keeps the current detail object so the wait can tell a reload happened. It compares by
        // identity, because the reload replaces the object.
        Object shown = HotelDetail.getDetailInfoVo(detail);
        detail.findViewById(R.id.ll_stick).performClick();
        Hotel.pickStay((DayPickerView) Hotel.popup().findViewById(R.id.pickerView), in, in.plusDays(1));
        Backend.waitFor(() -> HotelDetail.getDetailInfoVo(detail) != shown);
    }

    /**
     * A tap on a room type opens its price plans; new dates reload the prices (a weekend night
     * costs more); a plan's booking button opens the booking form for that plan and stay.
     */
    @Test
    public void roomsPricePlansAndDates() throws Exception {
        Shop.login();
        HotelDetail detail = Shop.start(HotelDetail.class, new Intent().putExtra("hotelId", "301"));
        ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.xlist);
        // Hotel 301 must have both room types loaded before any tap. Room 0 has two price plans.
        Backend.waitFor(() -> rooms.getExpandableListAdapter() != null && rooms.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter adapter = rooms.getExpandableListAdapter();
        assertEquals(2, adapter.getChildrenCount(0));

        // The first group sits after the header views, so this click lands on room type 0.
        rooms.performItemClick(new View(detail), rooms.getHeaderViewsCount(), 0);
        assertTrue(rooms.isGroupExpanded(0));

        // One night each: the Monday night costs 500 and the Friday night 600.
        LocalDate monday = Hotel.next(DayOfWeek.MONDAY), friday = Hotel.next(DayOfWeek.FRIDAY);
        pickStay(detail, monday);
        assertEquals("500", price(rooms, 0, 0));
        pickStay(detail, friday);
        assertEquals("600", price(rooms, 0, 0));

        // Taps the booking button of plan 0 in room 0 after the Friday reload.
        adapter.getChildView(0, 0, false, null, rooms).findViewById(R.id.hotel_price_order).performClick();
        Intent book = Shop.started(detail);
        assertEquals(HotelReserveHotel.class.getName(), book.getComponent().getClassName());
        assertEquals("30111", book.getStringExtra("priceId"));
        // timeRange must match the Friday stay picked last, not the Monday one, which shows that
        // the form gets the current dates.
        assertEquals(Hotel.range(friday, friday.plusDays(1)), book.getStringExtra("timeRange"));
    }

    /** The hotel is collected into the member's favourites; navigation without a known own location only says so. */
    @Test
    public void favouriteAndMapWithoutLocation() throws Exception {
        Shop.login();
        HotelDetail detail = Shop.start(HotelDetail.class, new Intent().putExtra("hotelId", "304"));
        // Favouriting waits for the detail to load, since the button needs the loaded hotel.
        Backend.waitFor(() -> HotelDetail.getDetailInfoVo(detail) != null);
        detail.findViewById(R.id.btn_fav).performClick();
        Backend.waitFor(() -> HotelDetail.isFav(detail));
        // Reads the member's favourites from the backend directly, so the check does not depend on
        // any favourites screen.
        JsonObject favourites = Shop.call("member", "getCollectionList", "{\"memberId\":\"1\",\"collectionType\":\"7\",\"currPage\":1,\"pageSize\":10}");
        assertEquals("304", favourites.getAsJsonArray("filterHotelList").get(0).getAsJsonObject().get("shopId").getAsString());

        // LOCATION is a static field, so the empty value stays set for later code in the same
        // process.
        YYGYContants.LOCATION = "";
        detail.findViewById(R.id.iv_location).performClick();
        assertEquals("该酒店不支持定位", Shop.toast());
    }

    /** The room detail popup opened for a second price plan shows and books that plan, not the first one opened. */
    @Test
    public void roomDetailPopupFollowsTappedPlan() throws Exception {
        Shop.login();
        HotelDetail detail = Shop.start(HotelDetail.class, new Intent().putExtra("hotelId", "301"));
        ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.xlist);
        Backend.waitFor(() -> rooms.getExpandableListAdapter() != null && rooms.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter adapter = rooms.getExpandableListAdapter();
        adapter.getChildView(0, 0, false, null, rooms).findViewById(R.id.hotel_price_root).performClick();
        // The first popup is closed before plan 1 is tapped, so the popup shown next must be built
        // for plan 1.
        Hotel.popup().findViewById(R.id.iv_close).performClick();
        adapter.getChildView(0, 1, false, null, rooms).findViewById(R.id.hotel_price_root).performClick();
        Hotel.popup().findViewById(R.id.btn_pay).performClick();
        // The expected id is read from the loaded data for room 0, plan 1, rather than written
        // out.
        String second = HotelDetail.getItemList(detail).get(0).getRoomPriceList().get(1).getReserveHotelRoomTypePriceTemplateId();
        assertEquals(second, Shop.started(detail).getStringExtra("priceId"));
    }
}
