/*
 * Runs the product list module of page 316 through paging, refresh, opening a product and
 * searching, all against the 22 seeded products.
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
public class DynGatherPorductList5051Test {

    /** Page 316: 20 of the 22 products, the footer loads the rest, a refresh starts over, a row opens the product, Enter in the search box filters. */
    @Test
    public void listPagesRefreshesOpensAndSearches() throws Exception {
        FreeAct act = DynPages.open("316");
        DynGatherPorductList5051 list = DynPages.module(act, DynGatherPorductList5051.class);
        // The first page holds 20 of the 22 products; tapping the footer loads the other 2.
        DynPages.await("page 1", () -> DynGatherPorductList5051.getAllItems(list).size() == 20);
        DynPages.tapFoot(DynGatherPorductList5051.getProductListView(list));
        DynPages.await("page 2", () -> DynGatherPorductList5051.getAllItems(list).size() == 22);
        FreeAct.refreshData(act);
        // A refresh drops the loaded pages and reloads only the first 20.
        DynPages.await("refresh", () -> DynGatherPorductList5051.getAllItems(list).size() == 20);

        DynPages.row(DynGatherPorductList5051.getProductListView(list), 2).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynPages.PRODUCT_DETAIL, detail.getComponent().getClassName());
        // Row 2 is product 3003.
        assertEquals("3003", detail.getStringExtra("id"));

        DynPages.enter(DynGatherPorductList5051.getSearchInput(list), "米");
        // Entering 米 in the search box filters the list to the 4 matching products.
        DynPages.await("search", () -> DynGatherPorductList5051.getAllItems(list).size() == 4);
        assertTrue(DynGatherPorductList5051.getAllItems(list).get(0).getTitle().contains("米"));
    }
}
