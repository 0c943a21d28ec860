/*
 * Opens the personal centre page "305" and taps its 我的帖子 entry. It checks that the started screen
 * is PersionMyTieBa, which lists user 1's single forum topic. haveTieba is set to "1" before the
 * page opens, so the centre is built with the forum flag on.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Accounts;
import testsupport.Backend;
import testsupport.DynPages;

/** My forum topics, opened from 我的帖子 in the personal centre (page 305, module 5006) of an app with a forum. */
@RunWith(RobolectricTestRunner.class)
public class PersionMyTieBaTest {

    @Test
    public void opensFromTheCentreAndListsTheMembersTopics() throws Exception {
        HQCHApplication.haveTieba = "1";
        Accounts.info().updateUserId("1");
        DynPersonCenter5006 center = DynPages.module(DynPages.open("305"), DynPersonCenter5006.class);
        // Drains the intents queued while the page opened, so the next one read belongs to the
        // tap.
        while (DynPages.nextStarted() != null) {
            // screens started before
        }
        center.findViewById(R.id.dyn5006_tv_mytopic).performClick();
        Intent it = DynPages.nextStarted();
        assertEquals(PersionMyTieBa.class.getName(), it.getComponent().getClassName());

        PersionMyTieBa act = Robolectric.buildActivity(PersionMyTieBa.class, it).setup().get();
        ListView list = (ListView) act.findViewById(R.id.mytieba_list);
        // The wait is for the adapter to be set, and only then are its count and first title
        // checked.
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("周末去哪儿玩？", ((TMyCollectionVo) list.getAdapter().getItem(0)).getTitle());
    }
}
