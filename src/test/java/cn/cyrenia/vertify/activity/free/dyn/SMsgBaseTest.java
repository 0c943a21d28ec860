/*
 * Opens dynamic page 313 and checks the three SMsg blocks that share one parent: the first and
 * third each list 5 rows and the second lists 3. It then calls FreeAct.refreshData and waits for
 * the first block to be filled again. Finally, a click on the second row of the third block must
 * start DynMsgDetail carrying that row's vo, id 602.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class SMsgBaseTest {

    /** Page 313: the 5021-5023 blocks each list the first news of their column; a row opens its detail. */
    @Test
    public void blocksListNewsAndOpenDetail() throws Exception {
        FreeAct act = DynPages.open("313");
        // The parent of the SMsgBase that is found holds all the page's blocks, with child indexes
        // 0 to 2 in page order.
        ViewGroup content = (ViewGroup) DynPages.module(act, SMsgBase.class).getParent();
        // Rows arrive from the server after the page opens, so the counts are polled rather than
        // read once.
        DynPages.await("blocks", () -> ((ViewGroup) content.getChildAt(0)).getChildCount() == 5
                && ((ViewGroup) content.getChildAt(1)).getChildCount() == 3
                && ((ViewGroup) content.getChildAt(2)).getChildCount() == 5);
        // After a refresh the first block must again hold exactly 5 rows, so a reload that
        // appended rows or left the block empty would fail the wait.
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> ((ViewGroup) content.getChildAt(0)).getChildCount() == 5);

        ((ViewGroup) content.getChildAt(2)).getChildAt(1).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynMsgDetail.class.getName(), detail.getComponent().getClassName());
        // DynMsgDetail receives the row's DynMsgListReturnVo as "vo" inside the "bund" bundle.
        assertEquals("602", ((DynMsgListReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getId());
    }
}
