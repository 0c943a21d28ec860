/*
 * Checks DynProductNine5005 on page 304, which lays two products per row. It pages from 20 to 22
 * and refreshes back to 20. It then opens a product from a cell inside a row rather than from the
 * row itself.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynProductNine5005Test {

    /** Page 304: two products a row, paging, refresh, a product cell opens the product. */
    @Test
    public void gridPagesRefreshesAndOpensProduct() throws Exception {
        FreeAct act = DynPages.open("304");
        DynProductNine5005 nine = DynPages.module(act, DynProductNine5005.class);
        DynPages.await("page 1", () -> nine.list.size() == 20);
        // Paging and row lookup go through pull_refreshListView, since the module keeps its list
        // in that field.
        DynPages.tapFoot(nine.pull_refreshListView);
        DynPages.await("page 2", () -> nine.list.size() == 22);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> nine.list.size() == 20);

        // Row index 1's right cell must open "3004". That is consistent with two products per row:
        // row 0 holds the first two, and row 1's right cell holds the fourth.
        DynPages.row(nine.pull_refreshListView, 1).findViewById(R.id.dyn_nine_right).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynPages.PRODUCT_DETAIL, detail.getComponent().getClassName());
        assertEquals("3004", detail.getStringExtra("id"));
    }
}
