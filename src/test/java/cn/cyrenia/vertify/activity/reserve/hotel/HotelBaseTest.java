/*
 * Walks the hotel booking entry path. A first-page link opens HotelBase, a city is picked on
 * HotelCityList and returned as a result, a stay is picked on the calendar popup, and the search
 * opens HotelFilterResultList. Each screen is built separately from the intent the previous one
 * started, and results are passed back by hand. Views are read straight from adapters, so rows are
 * clicked without being laid out.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.canlendarListview.DayPickerView;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Hotel;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelBaseTest {

    /**
     * The first page's hotel link opens the hotel home, which lists the recommended hotels; a city
     * and a stay picked there go to the search, which lists that city's hotels.
     */
    @Test
    public void pickCityAndDatesThenSearch() throws Exception {
        Shop.login();
        Main main = AppHost.startMain();
        // These goNextPage arguments are the path the hotel link takes. The test checks only that
        // HotelBase is what gets started.
        main.pageGroup.goNextPage("100", "3017", true, "1", null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelBase.class.getName(), open.getComponent().getClassName());
        HotelBase home = Shop.start(HotelBase.class, open);
        PullDownListView list = (PullDownListView) home.findViewById(R.id.hotel_listview);
        Backend.waitFor(() -> home.hotelList.size() == 3);
        // Position 1 is the head row that holds the city, dates and search button. Its view is
        // built once here, and all later clicks and reads use this same view.
        View head = list.getAdapter().getView(1, null, list);
        Intent before = shadowOf(home).peekNextStartedActivity();
        list.performItemClick(head, 1, 0); // the head row is no hotel
        // peek leaves the queue unchanged, so an equal result proves that clicking the head row
        // started nothing.
        assertEquals(before, shadowOf(home).peekNextStartedActivity());

        head.findViewById(R.id.hotel_headview_tv_cityName).performClick();
        ShadowActivity.IntentForResult forCity = shadowOf(home).getNextStartedActivityForResult();
        HotelCityList cities = Shop.start(HotelCityList.class, forCity.intent);
        ListView cityList = (ListView) cities.findViewById(R.id.hotel_citylist_listview);
        // All five cities must be loaded before clicking, or item 2 would not exist yet.
        Backend.waitFor(() -> cityList.getAdapter() != null && cityList.getAdapter().getCount() == 5);
        shadowOf(cityList).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // Passes the city list's result code and intent back to home for the request it started.
        // Only then does the head row show the picked city.
        shadowOf(home).receiveResult(forCity.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("杭州", ((TextView) head.findViewById(R.id.hotel_headview_tv_cityName)).getText().toString());

        // A Monday check-in and a two-day stay, Monday to Wednesday, give the two nights asserted
        // below.
        LocalDate in = Hotel.next(DayOfWeek.MONDAY), out = in.plusDays(2);
        head.findViewById(R.id.hotel_headview_ll_start).performClick();
        Hotel.pickStay((DayPickerView) Hotel.popup().findViewById(R.id.agendaDatePickerView1), in, out);
        Hotel.popup().findViewById(R.id.btn_sureCalendar).performClick();
        assertEquals("共2晚", ((TextView) head.findViewById(R.id.hotel_headview_tv_nightNum)).getText().toString());

        head.findViewById(R.id.hotel_headview_btn_search).performClick();
        Intent search = Shop.started(home);
        // startTime has no zero padding. For example, 2030-01-07 becomes "2030-1-7", matching this
        // built string.
        assertEquals(in.getYear() + "-" + in.getMonthValue() + "-" + in.getDayOfMonth(), search.getStringExtra("startTime"));
        HotelFilterResultList result = Shop.start(HotelFilterResultList.class, search);
        // All three hotels have addresses starting with the picked city, which shows the search
        // used the returned city rather than the default one.
        Backend.waitFor(() -> HotelFilterResultList.getItemList(result).size() == 3);
        for (HotelInfoVo hotel : HotelFilterResultList.getItemList(result))
            assertEquals(true, hotel.getAddress().startsWith("杭州市"));
    }
}
