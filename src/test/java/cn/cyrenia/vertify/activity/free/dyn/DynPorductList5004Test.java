/*
 * Drives the DynPorductList5004 module on page 303 against a 22-product catalogue. The first test
 * checks paging, refresh, row clicks and search. The second test builds a fresh module that has
 * never shown a page and lets onRefresh be its first load.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynPorductList5004Test {

    /** Page 303: 20 of the 22 products, the footer loads the rest, a refresh starts over, a row opens the product, Enter in the search box filters. */
    @Test
    public void listPagesRefreshesOpensAndSearches() throws Exception {
        FreeAct act = DynPages.open("303");
        DynPorductList5004 list = DynPages.module(act, DynPorductList5004.class);
        // A first page holds 20 rows. With 22 products the footer tap below adds the last 2,
        // giving 22.
        DynPages.await("page 1", () -> DynPorductList5004.getItemList(list).size() == 20);
        DynPages.tapFoot(DynPorductList5004.getListView(list));
        DynPages.await("page 2", () -> DynPorductList5004.getItemList(list).size() == 22);
        FreeAct.refreshData(act);
        // Falling back to 20 after refreshData shows a refresh replaces the list with page one
        // rather than appending to it.
        DynPages.await("refresh", () -> DynPorductList5004.getItemList(list).size() == 20);

        // Row index 2, the third product, must open id "3003".
        DynPages.row(DynPorductList5004.getListView(list), 2).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynPages.PRODUCT_DETAIL, detail.getComponent().getClassName());
        assertEquals("3003", detail.getStringExtra("id"));

        DynPages.enter(DynPorductList5004.getSearchEdit(list), "米");
        // The keyword 米 must narrow the list to 4 items, and the first must contain the keyword.
        DynPages.await("search", () -> DynPorductList5004.getItemList(list).size() == 4);
        assertTrue(DynPorductList5004.getItemList(list).get(0).getTitle().contains("米"));
    }

    /** A pull-down refresh that answers before any first page was shown builds the list instead of crashing. */
    @Test
    public void refreshBeforeFirstPageShowsList() throws Exception {
        FreeAct act = DynPages.open("303");
        DynPorductList5004 shown = DynPages.module(act, DynPorductList5004.class);
        // The new module takes the shown one's adapter parameter and null elsewhere, so it has
        // loaded nothing when onRefresh runs.
        DynPorductList5004 list = new DynPorductList5004(act, null, DynPorductList5004.getAdapterParam(shown), null);
        list.onRefresh();
        DynPages.await("refresh", () -> DynPorductList5004.getItemList(list).size() == 20);
        // The adapter count matching the 20 items shows the refresh built and bound an adapter
        // instead of assuming one existed.
        assertEquals(20, DynPorductList5004.getAdapter(list).getCount());
    }
}
