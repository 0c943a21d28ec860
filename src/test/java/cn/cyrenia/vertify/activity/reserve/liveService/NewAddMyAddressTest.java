/*
 * Fills in the new-address form and takes its place from the map picker through a keyword search,
 * then checks what the server stored. Each screen the form opens for a result is built by hand
 * from its recorded intent. Results are then handed back one screen at a time, from the search
 * list to the map picker to the form. The test first shows that a short phone number is refused
 * before anything is saved.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class NewAddMyAddressTest {

    /** A new address: its place is found by keyword through the map picker and the place search, and the server keeps it; a bad phone number is refused first. */
    @Test
    public void placeFoundBySearchIsSavedWithTheAddress() throws Exception {
        Live.login();
        NewAddMyAddress act = Shop.start(NewAddMyAddress.class, new Intent());
        ((EditText) act.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) act.findViewById(R.id.edit_phone)).setText("1380000");
        ((EditText) act.findViewById(R.id.edit_detail)).setText("3号楼201");
        ((RadioGroup) act.findViewById(R.id.radioGroup)).check(R.id.radio_man);

        // The line view opens the map picker for a result. Robolectric records the intent but does
        // not start the screen, so the picker is built here from that intent.
        act.findViewById(R.id.line).performClick();
        ShadowActivity.IntentForResult forMap = shadowOf(act).getNextStartedActivityForResult();
        SelectAddressActivity map = Shop.start(SelectAddressActivity.class, forMap.intent);
        ListView nearby = (ListView) map.findViewById(R.id.select_address_list);
        // The nearby list gets its adapter only once the nearby places have arrived. A non-null
        // adapter therefore marks the end of loading, and row 0 can then be read.
        Backend.waitFor(() -> nearby.getAdapter() != null);
        assertEquals("南池子社区服务中心", ((TextView) nearby.getAdapter().getView(0, null, nearby).findViewById(R.id.tv_liveservice_poiinfo_name)).getText().toString());

        EditText keyword = (EditText) map.findViewById(R.id.edit_search);
        keyword.setText("饭店");
        // Releasing Enter in the keyword field starts the place search list for a result, with
        // "饭店" as the keyword.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowActivity.IntentForResult forSearch = shadowOf(map).getNextStartedActivityForResult();
        LiveserviceSearchAddressList search = Shop.start(LiveserviceSearchAddressList.class, forSearch.intent);
        ListView found = (ListView) search.findViewById(R.id.liveservice_myaddress_town_list);
        Backend.waitFor(() -> found.getAdapter() != null);
        shadowOf(found).performItemClick(0);
        // The search result has to reach the map picker first. The picker answers with RESULT_OK
        // itself, and only then is its result passed on to the form, in that order.
        shadowOf(map).receiveResult(forSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(act).receiveResult(forMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("北京饭店", ((TextView) act.findViewById(R.id.tv_new)).getText().toString());

        // The phone field still holds a seven-digit number, so saving stops at the format toast.
        // Once an eleven-digit number is entered, the save goes through and the form finishes.
        act.findViewById(R.id.tv_save).performClick();
        assertEquals("手机号码格式有误", Shop.toast());
        ((EditText) act.findViewById(R.id.edit_phone)).setText("13800000001");
        act.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(act::isFinishing);
        JsonArray saved = Live.call("getMyServiceAddressList", "{\"memberId\":\"1\"}").getAsJsonArray("addressList");
        // The last entry in the list is the one just saved. Its name is the picked place name
        // followed by the detail text, "北京饭店" plus "3号楼201".
        assertEquals("北京饭店3号楼201", saved.get(saved.size() - 1).getAsJsonObject().get("addressName").getAsString());
        assertEquals("116.4087,39.9095", saved.get(saved.size() - 1).getAsJsonObject().get("location").getAsString());
    }
}
