/*
 * Opens the message centre from the personal centre's message row and checks that its last row,
 * 附近消息, opens PersonLbsMsg.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Accounts;
import testsupport.DynPages;

/** The message centre, opened from 我的消息 in the personal centre (page 305, module 5006). */
@RunWith(RobolectricTestRunner.class)
public class PersonMsgCenterActTest {

    @Test
    public void opensFromTheCentreAndLeadsToNearbyMessages() throws Exception {
        Accounts.info().updateUserId("1");
        DynPersonCenter5006 center = DynPages.module(DynPages.open("305"), DynPersonCenter5006.class);
        // Drains the intents started while the page opened, so the next one read comes from the
        // message-row tap.
        while (DynPages.nextStarted() != null) {
            // screens started before
        }
        center.findViewById(R.id.dyn5006_rel_msg).performClick();
        Intent it = DynPages.nextStarted();
        assertEquals(PersonMsgCenterAct.class.getName(), it.getComponent().getClassName());

        PersonMsgCenterAct act = Robolectric.buildActivity(PersonMsgCenterAct.class, it).setup().get();
        ListView list = (ListView) act.findViewById(R.id.msgcenter_list);
        // The last row's position is the header count plus the item count minus one; for example,
        // one header and four items give position 4. The test still reaches the last row if rows
        // are added.
        list.performItemClick(null, list.getHeaderViewsCount() + PersonMsgCenterAct.getItemList(act).size() - 1, 0);// 附近消息, the last row
        assertEquals(PersonLbsMsg.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
