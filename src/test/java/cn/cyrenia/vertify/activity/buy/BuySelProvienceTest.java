/*
 * Walks the three-step area picker: province, then city, then district. Each screen is built from
 * the intent the previous one started, and the district screen returns the joined name and the
 * district id as its result.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class BuySelProvienceTest {

    /**
     * Waits until the list has an adapter, since the area rows appear only after loading; clicking
     * before that would find no rows.
     */
    private static ListView loaded(Activity act) throws InterruptedException {
        ListView list = (ListView) act.findViewById(R.id.lv_area);
        Backend.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Province > city > district from the bundled area data; the district comes back with its full name and id. */
    @Test
    public void pickProvinceCityDistrict() throws Exception {
        BuySelProvience province = Shop.start(BuySelProvience.class, new Intent());
        shadowOf(loaded(province)).performItemClick(2); // 广东省
        Intent cityIntent = Shop.started(province);
        // The province id is handed on under id, while the city screen hands its own id on under
        // cityid.
        assertEquals("440000", cityIntent.getStringExtra("id"));
        BuySelCity city = Shop.start(BuySelCity.class, cityIntent);
        shadowOf(loaded(city)).performItemClick(0); // 广州市
        Intent areaIntent = Shop.started(city);
        assertEquals("440100", areaIntent.getStringExtra("cityid"));
        BuySelArea area = Shop.start(BuySelArea.class, areaIntent);
        shadowOf(loaded(area)).performItemClick(1); // 天河区
        assertEquals(1, shadowOf(area).getResultCode());
        // The name joins all three levels, while the id is the district's alone.
        assertEquals("广东省广州市天河区", shadowOf(area).getResultIntent().getStringExtra("name"));
        assertEquals("440106", shadowOf(area).getResultIntent().getStringExtra("id"));
    }
}
