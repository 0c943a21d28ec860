/*
 * Tests hotel keyword search, run on a 480×2400 dp screen. Enter searches, the keyword goes into
 * the history, a result opens HotelDetail with its hotelId, and a history entry searches again.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelSearchHotelTest {

    /** A keyword searched with Enter lists the matching hotels, is kept in the history, and a result opens its detail. */
    @Test
    public void keywordSearchOpensHotel() throws Exception {
        Shop.login();
        HotelSearchHotel search = Shop.start(HotelSearchHotel.class, new Intent());
        EditText key = (EditText) search.findViewById(R.id.et_search);
        key.setText("快捷");
        // Only the key-up of Enter is sent; that alone starts the search.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Backend.waitFor(() -> HotelSearchHotel.getItemList(search).size() == 1);
        assertEquals("湖滨快捷酒店", HotelSearchHotel.getItemList(search).get(0).getName());
        // After one search, the stored history is exactly the keyword.
        assertEquals("快捷", HotelSearchHotel.getInfoHelpler(search).getHotelSearcgHistory());

        // Position 1 is the first result, after the list's header.
        shadowOf((ListView) search.findViewById(R.id.listView)).performItemClick(1);
        Intent detail = Shop.started(search);
        assertEquals(HotelDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", detail.getStringExtra("hotelId"));

        key.performClick(); // the history kept since the first search: its entry searches again
        ListView history = (ListView) search.findViewById(R.id.listView_history);
        shadowOf(history).performItemClick(1);
        // Picking a history entry hides the history list.
        assertEquals(View.GONE, history.getVisibility());
    }
}
