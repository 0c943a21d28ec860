/*
 * Drives the all-posts search screen for source "1" from start to finish. It types a keyword,
 * presses Enter, and checks the result list. It then checks the detail screen that a tapped row
 * opens. The list view is hidden until a search returns rows, so its visibility is checked both
 * before and after the search.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoReleaseSearchAllTest {

    /** Enter searches the source's shown posts for the keyword ("两室": one, the done one is not shown); a row opens its post. */
    @Test
    public void keywordSearchOpensPost() throws Exception {
        Backend.start();
        InfoReleaseSearchAll act = Shop.start(InfoReleaseSearchAll.class, new Intent().putExtra("sourceId", "1"));
        PullDownListView list = (PullDownListView) act.findViewById(R.id.xlist_inforelease_detail);
        assertEquals(View.GONE, list.getVisibility());

        EditText search = (EditText) act.findViewById(R.id.et_search);
        search.setText("两室");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Only the key-down event is sent. The search result arrives asynchronously, so the item
        // list is polled until it fills, and only then is it asserted to hold exactly one post.
        Backend.waitFor(() -> InfoReleaseSearchAll.getItemList(act).size() > 0);
        assertEquals(1, InfoReleaseSearchAll.getItemList(act).size());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("东直门两室一厅出租", InfoReleaseSearchAll.getItemList(act).get(0).getTitle());

        // Position 1, not 0, is the first data row, because the pull-down list puts its header at
        // position 0.
        shadowOf(list).performItemClick(1);
        Intent detail = Shop.started(act);
        assertEquals(InfoReleaseDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("infoReleaseId"));
    }
}
