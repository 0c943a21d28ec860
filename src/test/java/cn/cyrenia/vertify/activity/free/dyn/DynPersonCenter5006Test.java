/*
 * Checks DynPersonCenter5006 on page 305 for a signed-in member. A user id is stored first, then
 * the page is opened, and the unread count view is awaited until visible and compared with "1".
 * The more popup's exit button is then pressed. Both the stored id and the name label must return
 * to the signed-out state.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynPersonCenter5006Test {

    /** Page 305 for a logged-in member: the unread badge shows the server's count; the popup's exit logs out. */
    @Test
    public void badgeShowsUnreadAndExitLogsOut() throws Exception {
        // The id is stored before the page opens so the module is built in the signed-in state
        // that the badge and the exit button rely on.
        ClientPersionInfo info = new ClientPersionInfo(RuntimeEnvironment.getApplication());
        info.updateUserId("9001");
        FreeAct act = DynPages.open("305");
        DynPersonCenter5006 center = DynPages.module(act, DynPersonCenter5006.class);
        TextView count = DynPersonCenter5006.getCountText(center);
        // The count arrives asynchronously, so visibility serves as the ready signal before its
        // text is read.
        DynPages.await("unread count", () -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        // The exit button sits in the popup that dyn5006_tv_more opens, so this click must come
        // first.
        center.findViewById(R.id.dyn5006_tv_more).performClick();
        DynPersonCenter5006.getExitButton(center).performClick();
        assertNull(info.getUserId());
        assertEquals(act.getString(R.string.dyn5006_login), ((TextView) center.findViewById(R.id.dyn5006_tv_name)).getText().toString());
    }
}
