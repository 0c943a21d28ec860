/*
 * Opens page 309, waits for the DynMsgCard5011 module's item list to fill, then walks its paging:
 * 20 items come first, the footer loads 2 more, and a page refresh resets the list to 20. A tap on
 * the first row must start DynMsgDetail with that item's vo in the bund bundle.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynMsgCard5011Test {

    /** Page 309: the cards page, refresh and open their detail. */
    @Test
    public void cardsPageRefreshAndOpenDetail() throws Exception {
        FreeAct act = DynPages.open("309");
        DynMsgCard5011 cards = DynPages.module(act, DynMsgCard5011.class);
        // Loading is asynchronous, so each step waits on the list size instead of asserting at
        // once.
        DynPages.await("page 1", () -> DynMsgCard5011.getItemList(cards).size() == 20);
        DynPages.tapFoot(cards);
        DynPages.await("page 2", () -> DynMsgCard5011.getItemList(cards).size() == 22);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> DynMsgCard5011.getItemList(cards).size() == 20);

        DynPages.row(cards, 0).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynMsgDetail.class.getName(), detail.getComponent().getClassName());
        // The first row is item 601, passed as a serializable vo under the key vo.
        assertEquals("601", ((DynMsgListReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getId());
    }
}
