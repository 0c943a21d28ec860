/*
 * Checks the category search. search types a keyword and sends Enter. A blank keyword gets a toast
 * instead of a query. A real keyword fills the result list asynchronously, and tapping the result
 * opens it by serviceId.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceSearchAllTest {

    /**
     * Sets the keyword and submits it with a key-up Enter, the same path as submitting from the
     * keyboard.
     */
    static void search(LiveServiceSearchAll act, String keyword) {
        EditText input = (EditText) act.findViewById(R.id.search_all_edit_input);
        input.setText(keyword);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** A keyword finds the category's services; tapping one opens it. A blank keyword only asks for one. */
    @Test
    public void keywordFindsServicesOfTheCategory() throws Exception {
        Live.login();
        LiveServiceSearchAll act = Shop.start(LiveServiceSearchAll.class, new Intent().putExtra("type", "1")
                .putExtra("liveServiceSortSourceId", "1").putExtra("location", "116.404,39.915"));
        // A lone space is refused like an empty field, so the keyword is trimmed before it is
        // checked.
        search(act, " ");
        assertEquals("请输入关键词", Shop.toast());

        search(act, "清洁");
        // Only one service of category 1 matches 清洁.
        Backend.waitFor(() -> LiveServiceSearchAll.getItemList(act).size() == 1);
        assertEquals("厨房深度清洁", LiveServiceSearchAll.getItemList(act).get(0).getName());
        PullDownListView list = (PullDownListView) act.findViewById(R.id.search_list_pub);
        // List positions are one past the data index, so position 1 is the single result.
        list.performItemClick(null, 1, 1);
        assertEquals("302", Shop.started(act).getStringExtra("serviceId"));
    }
}
