/*
 * Checks the page 318 grid module, which shows two products per row. It pages from 20 to 22
 * products, refreshes back to 20, opens the right-hand product of a row, and searches.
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
public class DynGatherProductNine5053Test {

    /** Page 318: two products a row, paging, refresh, the right-hand product opens, Enter searches. */
    @Test
    public void gridPagesRefreshesOpensAndSearches() throws Exception {
        FreeAct act = DynPages.open("318");
        DynGatherProductNine5053 nine = DynPages.module(act, DynGatherProductNine5053.class);
        DynPages.await("page 1", () -> DynGatherProductNine5053.getItemList(nine).size() == 20);
        // The footer belongs to the module's list view.
        DynPages.tapFoot(DynGatherProductNine5053.getListView(nine));
        DynPages.await("page 2", () -> DynGatherProductNine5053.getItemList(nine).size() == 22);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> DynGatherProductNine5053.getItemList(nine).size() == 20);

        // Each row holds two products; the second-row view in row 1 opens 3004.
        DynPages.row(DynGatherProductNine5053.getListView(nine), 1).findViewById(R.id.gatherproduct53_secondRow).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynPages.PRODUCT_DETAIL, detail.getComponent().getClassName());
        assertEquals("3004", detail.getStringExtra("id"));

        DynPages.enter(DynGatherProductNine5053.getSearchEdit(nine), "米");
        // Searching 米 leaves 4 products.
        DynPages.await("search", () -> DynGatherProductNine5053.getItemList(nine).size() == 4);
    }
}
