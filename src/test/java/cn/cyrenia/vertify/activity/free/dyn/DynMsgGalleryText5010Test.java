/*
 * Opens page 308 and exercises DynMsgGalleryText5010, a list with a carousel in its header. The
 * list pages from 20 to 22 and resets to 20 on refresh, while the carousel holds 3 items. Both a
 * carousel slide and a list row must start a detail whose vo id matches their position.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynMsgGalleryText5010Test {

    /** Page 308: the carousel shows the marked news, the list pages and refreshes, both open details. */
    @Test
    public void carouselAndListOpenDetails() throws Exception {
        FreeAct act = DynPages.open("308");
        DynMsgGalleryText5010 text = DynPages.module(act, DynMsgGalleryText5010.class);
        DynPages.await("page 1", () -> DynMsgGalleryText5010.getItemList(text).size() == 20);
        assertEquals(3, DynMsgGalleryText5010.getGalleryList(text).size());
        DynPages.tapFoot(text);
        DynPages.await("page 2", () -> DynMsgGalleryText5010.getItemList(text).size() == 22);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> DynMsgGalleryText5010.getItemList(text).size() == 20);

        // The slide view is built by hand through the adapter, and position 1 of the carousel
        // carries item 602.
        View slide = text.gallery.getAdapter().getView(1, null, text.gallery);
        text.gallery.performItemClick(slide, 1, 0);
        // The main looper is run so that work posted by the carousel click is done before the
        // started intent is read.
        ShadowLooper.idleMainLooper();
        Intent detail = DynPages.nextStarted();
        assertEquals("602", ((DynMsgListReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getId());

        // List positions count header views, so row 4 is clicked at the header count plus 4; that
        // row carries item 605.
        text.performItemClick(DynPages.row(text, 4), text.getHeaderViewsCount() + 4, 0);
        assertEquals("605", ((DynMsgListReturnVo) DynPages.nextStarted().getBundleExtra("bund").getSerializable("vo")).getId());
        // The module is torn down by hand, since the activity itself is not destroyed here.
        text.onDestroy();
    }
}
