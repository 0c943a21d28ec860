/*
 * Opens the personal centre page "305" and taps the name. The started PersonInfo2 screen shows
 * user 1's nickname once it loads. Logout with confirmation then clears the stored user id and
 * sets result -1.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Accounts;
import testsupport.Backend;
import testsupport.DynPages;

/** Personal info with logout, opened from the name in the personal centre (page 305, module 5006). */
@RunWith(RobolectricTestRunner.class)
public class PersonInfo2Test {

    @Test
    public void opensFromTheCentreShowsTheMemberAndLogsOut() throws Exception {
        Accounts.info().updateUserId("1");
        DynPersonCenter5006 center = DynPages.module(DynPages.open("305"), DynPersonCenter5006.class);
        // Drains the intents started while the page opened, so the next one read comes from the
        // name tap.
        while (DynPages.nextStarted() != null) {
            // screens started before
        }
        center.findViewById(R.id.dyn5006_tv_name).performClick();
        Intent it = DynPages.nextStarted();
        assertEquals(PersonInfo2.class.getName(), it.getComponent().getClassName());

        PersonInfo2 act = Robolectric.buildActivity(PersonInfo2.class, it).setup().get();
        // The nickname label is filled asynchronously, so it is polled until it reads "城市居民".
        Backend.waitFor(() -> "城市居民".equals(((TextView) act.findViewById(R.id.personinfo_tv_nickname)).getText().toString()));
        act.findViewById(R.id.personinfo_btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
        // No wait is needed here: the id is already cleared right after the confirm click.
        assertNull(Accounts.info().getUserId());
        assertEquals(-1, shadowOf(act).getResultCode());
    }
}
