/*
 * Exercises the page 317 module, which shows a product carousel above a product list. It covers
 * paging and refresh of the list, opening products from both the list and the carousel, and
 * searches, including one whose reply has no carousel. Each test ends by calling onDestroy on the
 * module.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynGatherProductGalleryText5052Test {

    /** Page 317: carousel and list of products, paging, refresh, both open products, Enter searches. */
    @Test
    public void carouselAndListPageOpenAndSearch() throws Exception {
        FreeAct act = DynPages.open("317");
        DynGatherProductGalleryText5052 text = DynPages.module(act, DynGatherProductGalleryText5052.class);
        DynPages.await("page 1", () -> DynGatherProductGalleryText5052.getItemList(text).size() == 20);
        // The carousel holds 3 products alongside the first page of 20.
        assertEquals(3, DynGatherProductGalleryText5052.getGalleryItems(text).size());
        // The footer tap targets the module itself rather than an inner list view.
        DynPages.tapFoot(text);
        DynPages.await("page 2", () -> DynGatherProductGalleryText5052.getItemList(text).size() == 22);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> DynGatherProductGalleryText5052.getItemList(text).size() == 20);

        DynPages.row(text, 2).performClick();
        assertEquals("3003", DynPages.nextStarted().getStringExtra("id"));
        text.headGallery.performItemClick(text.headGallery.getAdapter().getView(1, null, text.headGallery), 1, 0);
        // Runs the work posted to the main looper, so the carousel click has started the product
        // before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("3002", DynPages.nextStarted().getStringExtra("id"));

        DynPages.enter(DynGatherProductGalleryText5052.getSearchInput(text), "米");
        DynPages.await("search", () -> DynGatherProductGalleryText5052.getItemList(text).size() == 4);
        text.onDestroy();
    }

    /** Page 317: a search whose reply has no carousel ("茶") shows its rows, and the app outlives the carousel's next tick. */
    @Test
    public void searchWithoutCarouselShowsRows() throws Exception {
        FreeAct act = DynPages.open("317");
        DynGatherProductGalleryText5052 text = DynPages.module(act, DynGatherProductGalleryText5052.class);
        DynPages.await("page 1", () -> DynGatherProductGalleryText5052.getGalleryItems(text).size() == 3);
        // The test waits until 4.5 s past this moment, the span given for the carousel's next tick
        // to run after the search.
        long tick = System.currentTimeMillis() + 4500;
        DynPages.enter(DynGatherProductGalleryText5052.getSearchInput(text), "茶");
        DynPages.await("next carousel tick", () -> System.currentTimeMillis() > tick);
        // The 茶 search shows 3 rows.
        assertEquals(3, DynGatherProductGalleryText5052.getProductAdapter(text).getCount());
        text.onDestroy();
    }
}
