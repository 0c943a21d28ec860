/*
 * Tests the sub-category list as it narrows: by the room-type spinner, by attributes picked in the
 * filter popup, and by a keyword sent with Enter. Each step waits for the list's ids, read through
 * ids, to match. A row click must then open the post's detail. The second test reads the request
 * pool through reflection to make sure a keyword search lists its results only once.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Backend;
import testsupport.DynPages;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoSubCategorySourceListTest {

    /**
     * Returns the popup most recently shown in the app, so each call reaches whichever popup the
     * last click opened.
     */
    private static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String ids(InfoSubCategorySourceList act) {
        StringBuilder b = new StringBuilder();
        for (InfoListBaseVo vo : InfoSubCategorySourceList.getItemList(act))
            b.append(vo.getInfoReleaseId()).append(' ');
        return b.toString().trim();
    }

    /**
     * "房屋出租" lists its three shown posts; the room-type spinner keeps the two-room one, the
     * filter popup's "拎包入住" the one that has it, a keyword the one that holds it; a row opens
     * its post.
     */
    @Test
    public void subCategoryWithSpinnerFilterAndKeyword() throws Exception {
        Backend.start();
        InfoSubCategorySourceList act = Shop.start(InfoSubCategorySourceList.class, new Intent()
                .putExtra("categoryAppSub", "101").putExtra("sourceId", "1").putExtra("title", "房屋出租"));
        // Waits for the third-level categories as well, because the spinner's options come from
        // them.
        Backend.waitFor(() -> ids(act).length() > 0 && InfoSubCategorySourceList.getCategoryThree(act).size() > 0);
        assertEquals("503 502 501", ids(act));
        assertEquals("户型", ((TextView) act.findViewById(R.id.tv_spinner)).getText().toString());

        act.findViewById(R.id.ll_spinner).performClick();
        ListView options = (ListView) popup().getContentView().findViewById(R.id.spinner_dropdown_listview);
        shadowOf(options).performItemClick(1); // 两室
        Backend.waitFor(() -> ids(act).equals("501"));
        assertEquals("两室", ((TextView) act.findViewById(R.id.tv_spinner)).getText().toString());

        act.findViewById(R.id.tv_filter).performClick();
        ListView attrs = (ListView) popup().getContentView().findViewById(R.id.filter_list);
        // Measures and lays out the popup's list by hand so that getChildAt(0) returns a row.
        // Without this the list has no children to look up.
        attrs.measure(0, 0);
        attrs.layout(0, 0, 1080, 600);
        android.widget.GridView grid = (android.widget.GridView) attrs.getChildAt(0).findViewById(R.id.mall_goods_attrs_item_grid);
        View arrow = attrs.getChildAt(0).findViewById(R.id.mall_goods_attrs_item_expand);
        assertEquals(3, grid.getAdapter().getCount()); // the first three of 房屋亮点's four
        // The arrow toggles the grid between showing all four attributes and showing the first
        // three.
        arrow.performClick();
        assertEquals(4, grid.getAdapter().getCount());
        arrow.performClick();
        assertEquals(3, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(2); // 拎包入住
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        Backend.waitFor(() -> ids(act).equals("503"));

        EditText search = (EditText) act.findViewById(R.id.et_search);
        search.setText("王府井");
        // Dispatches both the down and the up of Enter, as a real key press does.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Backend.waitFor(() -> ids(act).equals(""));
        // the keyword is searched with the filter still chosen: none has both
        List<InfoListBaseVo> none = InfoSubCategorySourceList.getItemList(act);
        assertEquals(0, none.size());

        act.findViewById(R.id.tv_filter).performClick();
        // Reset clears the chosen attribute. The keyword 王府井 stays, so only 502 comes back.
        popup().getContentView().findViewById(R.id.btn_reset).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        Backend.waitFor(() -> ids(act).equals("502"));

        PullDownListView list = (PullDownListView) act.findViewById(R.id.listView);
        // Position 1 opens 502, the only item, so position 0 is the slot before the items.
        shadowOf(list).performItemClick(1);
        Intent detail = Shop.started(act);
        assertEquals(InfoReleaseDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("infoReleaseId"));
    }

    /** A keyword and Enter (its down and up) list each hit once. */
    @Test
    public void keywordSearchListsEachHitOnce() throws Exception {
        Backend.start();
        InfoSubCategorySourceList act = Shop.start(InfoSubCategorySourceList.class, new Intent()
                .putExtra("categoryAppSub", "101").putExtra("sourceId", "1").putExtra("title", "房屋出租"));
        Backend.waitFor(() -> ids(act).length() > 0);
        DynPages.enter((EditText) act.findViewById(R.id.et_search), "王府井");
        // Waits until the pool has no active call and the hit is listed. It then drains the main
        // looper so that any second delivery of the same result would already have run before the
        // exact "502" check; a doubled result would read "502 502".
        ThreadPoolExecutor calls = ReflectionHelpers.getStaticField(WebServicePool.class, "EXECUTOR");
        Backend.waitFor(() -> calls.getActiveCount() == 0 && ids(act).startsWith("502"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("502", ids(act));
    }
}
