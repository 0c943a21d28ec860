/*
 * Opens page 310 and checks the waterfall module DynMsgWater5012New, which loads 10 items per
 * page. After each load the test waits for the item list and also for the laid-out children, which
 * are the cards plus a last child that acts as the footer, so 10 items give 11 children. Tapping
 * that last child loads 20 items, a refresh goes back to 10, and a card tap opens the detail.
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
public class DynMsgWater5012NewTest {

    /** Page 310: the waterfall shows 10 news, its footer loads the next 10, a refresh starts over, a card opens its detail. */
    @Test
    public void waterfallPagesRefreshesAndOpensDetail() throws Exception {
        FreeAct act = DynPages.open("310");
        DynMsgWater5012New water = DynPages.module(act, DynMsgWater5012New.class);
        DynPages.await("page 1", () -> DynMsgWater5012New.getItemList(water).size() == 10);
        DynPages.await("laid out", () -> water.getChildCount() == 11);
        // The last child is the footer, and clicking it asks for the next 10.
        water.getChildAt(water.getChildCount() - 1).performClick();
        DynPages.await("page 2", () -> DynMsgWater5012New.getItemList(water).size() == 20);
        DynPages.await("laid out", () -> water.getChildCount() == 21);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> DynMsgWater5012New.getItemList(water).size() == 10);
        DynPages.await("laid out", () -> water.getChildCount() == 11);

        // Child 3 is the fourth card, item 604.
        water.getChildAt(3).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynMsgDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("604", ((DynMsgListReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getId());
    }
}
