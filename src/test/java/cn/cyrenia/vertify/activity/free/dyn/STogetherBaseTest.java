/*
 * Opens page 315, waits for its STogetherBase block to list 5 news rows, and checks that the first
 * row starts DynMsgDetail with vo id 601.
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
public class STogetherBaseTest {

    /** Page 315: a 5041 block lists its column's first news; a row opens its detail. */
    @Test
    public void blockListsNewsAndOpensDetail() throws Exception {
        FreeAct act = DynPages.open("315");
        STogetherBase block = DynPages.module(act, STogetherBase.class);
        // Here the block is itself the row container, so its own children are counted, and the
        // count is polled because the rows come from the server.
        DynPages.await("block", () -> block.getChildCount() == 5);
        block.getChildAt(0).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynMsgDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("601", ((DynMsgListReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getId());
    }
}
