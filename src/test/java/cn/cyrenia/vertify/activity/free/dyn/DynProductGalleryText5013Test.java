/*
 * Exercises DynProductGalleryText5013 on page 311. The module is itself the list view, with list
 * holding the rows and mList the carousel items. The tests check paging, refresh, opening products
 * from both the list and the gallery, and searches with and without a carousel in the reply. Each
 * test ends with onDestroy.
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
public class DynProductGalleryText5013Test {

    /** Page 311: carousel and list of products, paging, refresh, both open products, Enter searches. */
    @Test
    public void carouselAndListPageOpenAndSearch() throws Exception {
        FreeAct act = DynPages.open("311");
        DynProductGalleryText5013 text = DynPages.module(act, DynProductGalleryText5013.class);
        DynPages.await("page 1", () -> text.list.size() == 20);
        // The first reply fills 20 list rows and 3 carousel items.
        assertEquals(3, text.mList.size());
        // The module itself is passed to tapFoot and row, since it is the list view.
        DynPages.tapFoot(text);
        DynPages.await("page 2", () -> text.list.size() == 22);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> text.list.size() == 20);

        DynPages.row(text, 2).performClick();
        assertEquals("3003", DynPages.nextStarted().getStringExtra("id"));
        // A gallery item view is built from adapter position 1 and clicked at position 1, which
        // must open "3002".
        text.gallery.performItemClick(text.gallery.getAdapter().getView(1, null, text.gallery), 1, 0);
        // Idles the main looper so work queued by the gallery click runs before the started intent
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("3002", DynPages.nextStarted().getStringExtra("id"));

        DynPages.enter(DynProductGalleryText5013.getSearchEdit(text), "米");
        // A 米 search narrows both parts: 4 rows and 1 carousel item.
        DynPages.await("search", () -> text.list.size() == 4 && text.mList.size() == 1);
        text.onDestroy();
    }

    /** Page 311: a search whose reply has no carousel ("茶") shows its rows, and the app outlives the carousel's next tick. */
    @Test
    public void searchWithoutCarouselShowsRows() throws Exception {
        FreeAct act = DynPages.open("311");
        DynProductGalleryText5013 text = DynPages.module(act, DynProductGalleryText5013.class);
        DynPages.await("page 1", () -> text.mList.size() == 3);
        // The deadline is 4500 ms after the search is sent. The await below lets that much
        // wall-clock time pass so the carousel's timer can fire after the reply without a carousel
        // arrives.
        long tick = System.currentTimeMillis() + 4500;
        DynPages.enter(DynProductGalleryText5013.getSearchEdit(text), "茶");
        DynPages.await("next carousel tick", () -> System.currentTimeMillis() > tick);
        // The adapter must still report 3 rows for the 茶 reply.
        assertEquals(3, text.adapter.getCount());
        text.onDestroy();
    }
}
