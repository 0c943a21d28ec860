/*
 * Opens page 301 and checks the plain news list DynMsgList5002. The first load holds 20 of the 22
 * items, a footer tap loads the other 2, refreshing the page drops back to 20, and a row starts
 * DynMsgDetail.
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
public class DynMsgList5002Test {

    /** Page 301: 20 of the 22 news, the footer loads the rest, a refresh starts over, a row opens its detail. */
    @Test
    public void listPagesRefreshesAndOpensDetail() throws Exception {
        FreeAct act = DynPages.open("301");
        DynMsgList5002 list = DynPages.module(act, DynMsgList5002.class);
        DynPages.await("page 1", () -> DynMsgList5002.getItemList(list).size() == 20);
        DynPages.tapFoot(list);
        DynPages.await("page 2", () -> DynMsgList5002.getItemList(list).size() == 22);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> DynMsgList5002.getItemList(list).size() == 20);

        DynPages.row(list, 1).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynMsgDetail.class.getName(), detail.getComponent().getClassName());
        // Rows of this list start the detail with type 2; the default of 0 would mean the extra
        // was missing.
        assertEquals(2, detail.getIntExtra("type", 0));
        // Row 1 is the second item, 602.
        assertEquals("602", ((DynMsgListReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getId());
    }
}
