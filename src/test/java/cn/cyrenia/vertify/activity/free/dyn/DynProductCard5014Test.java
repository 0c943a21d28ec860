/*
 * Runs the same list scenario against DynProductCard5014 on page 312. It checks a first page of 20
 * from 22 products, and that the footer loads the other 2. A refresh must return to 20, the third
 * row must open product "3003", and Enter with 米 must leave 4 items headed by a matching title.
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
public class DynProductCard5014Test {

    /** Page 312: 20 of the 22 products, the footer loads the rest, a refresh starts over, a row opens the product, Enter in the search box filters. */
    @Test
    public void listPagesRefreshesOpensAndSearches() throws Exception {
        FreeAct act = DynPages.open("312");
        DynProductCard5014 list = DynPages.module(act, DynProductCard5014.class);
        DynPages.await("page 1", () -> DynProductCard5014.getItemList(list).size() == 20);
        // tapFoot uses the module's list view from getListView, so paging is triggered the way a
        // user reaches the footer.
        DynPages.tapFoot(DynProductCard5014.getListView(list));
        DynPages.await("page 2", () -> DynProductCard5014.getItemList(list).size() == 22);
        FreeAct.refreshData(act);
        // Returning to 20 rather than staying at 22 shows refresh restarts from the first page.
        DynPages.await("refresh", () -> DynProductCard5014.getItemList(list).size() == 20);

        DynPages.row(DynProductCard5014.getListView(list), 2).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynPages.PRODUCT_DETAIL, detail.getComponent().getClassName());
        assertEquals("3003", detail.getStringExtra("id"));

        DynPages.enter(DynProductCard5014.getSearchEdit(list), "米");
        // After search only 4 items remain. The next line checks the first one's title holds the
        // keyword.
        DynPages.await("search", () -> DynProductCard5014.getItemList(list).size() == 4);
        assertTrue(DynProductCard5014.getItemList(list).get(0).getTitle().contains("米"));
    }
}
