/*
 * Checks that the hotel search results reload for a star filter and for a sort chosen while
 * another sort is loading. Both tests start the list with the same city, price range and one-night
 * dates. They wait for three hotels, then act through the popup and wait on the item list to
 * change.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Hotel;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelFilterResultListTest {

    /** The star filter reloads the city's hotels with only the chosen kind. */
    @Test
    public void starFilterReloads() throws Exception {
        Shop.login();
        // The extras are the set the search passes. lowPrice and highPrice are put as ints, and
        // the dates use the unpadded year-month-day form.
        HotelFilterResultList list = Shop.start(HotelFilterResultList.class, new Intent().putExtra("cityCode", "330100").putExtra("startLevel", "0")
                .putExtra("lowPrice", 0).putExtra("highPrice", 1001).putExtra("startTime", "2030-1-7").putExtra("endTime", "2030-1-8"));
        Backend.waitFor(() -> HotelFilterResultList.getItemList(list).size() == 3);
        list.findViewById(R.id.ll_start).performClick();
        View filter = Hotel.popup();
        // Picks the 4-star option, and confirming leaves only hotel 301.
        filter.findViewById(R.id.tv_4start).performClick();
        filter.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(() -> HotelFilterResultList.getItemList(list).size() == 1);
        assertEquals("301", HotelFilterResultList.getItemList(list).get(0).getShopId());
    }

    /** A sort chosen while another sort is still loading is the one the list ends up in. */
    @Test
    public void sortChosenWhileLoadingApplies() throws Exception {
        Shop.login();
        HotelFilterResultList list = Shop.start(HotelFilterResultList.class, new Intent().putExtra("cityCode", "330100").putExtra("startLevel", "0")
                .putExtra("lowPrice", 0).putExtra("highPrice", 1001).putExtra("startTime", "2030-1-7").putExtra("endTime", "2030-1-8"));
        Backend.waitFor(() -> HotelFilterResultList.getItemList(list).size() == 3);
        // Records the third row's shop before sorting. A different shop there later shows that a
        // sorted list has arrived.
        String shown = HotelFilterResultList.getItemList(list).get(2).getShopId();
        list.findViewById(R.id.ll_sort).performClick();
        View sorts = Hotel.popup();
        // Two sorts are tapped back to back, so the second one is chosen while the first is still
        // loading.
        sorts.findViewById(R.id.tv_lowToHigh).performClick();
        sorts.findViewById(R.id.tv_httl).performClick();
        Backend.waitFor(() -> !shown.equals(HotelFilterResultList.getItemList(list).get(2).getShopId()));
        // The first shop the backend returns for sort 1 in the same city is what the list must
        // show first.
        String cheapest = Hotel.call("getFliterHotelList", "{\"cityCode\":\"330100\",\"startLevel\":\"0\",\"sort\":\"1\"}")
                .getAsJsonArray("filterHotelList").get(0).getAsJsonObject().get("shopId").getAsString();
        assertEquals(cheapest, HotelFilterResultList.getItemList(list).get(0).getShopId());
    }
}
