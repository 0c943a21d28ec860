/*
 * Tests the settings screen and its nickname editor. It covers logout with confirmation, a
 * nickname change saved through the server, refusal of an invalid nickname, and a guest being sent
 * to login. setUp logs off, so each test sets its own user, or none in the guest case.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Accounts;
import testsupport.Backend;

/** Settings (opened from the personal centre): nickname, cache, logout. */
@RunWith(RobolectricTestRunner.class)
public class SetInfoTest {

    @Before
    public void setUp() throws Exception {
        Accounts.app();
        Accounts.info().LoginOff();
    }

    /**
     * Presses the confirm button, tv_btn, of the most recent dialog.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
    }

    @Test
    public void logoutClearsTheUserAndReturnsMinusOne() throws Exception {
        Accounts.info().updateUserId("7");
        SetInfo act = Robolectric.buildActivity(SetInfo.class).setup().get();
        act.findViewById(R.id.setinfo_btn_logout).performClick();
        confirmDialog();
        // Logout completes without waiting: finishing, result -1, the cleared id and the toast are
        // all checked straight after the confirm.
        assertTrue(act.isFinishing());
        assertEquals(-1, shadowOf(act).getResultCode());
        assertNull(Accounts.info().getUserId());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nicknameIsChangedOnTheServerAndKept() throws Exception {
        Accounts.info().updateUserId("4");
        // A known old nickname is stored, so the change to "新昵称" can be seen.
        Accounts.info().updateUserNikeName("老昵称");
        SetInfo set = Robolectric.buildActivity(SetInfo.class).setup().get();
        set.findViewById(R.id.setinfo_ll_nickname).performClick();
        Intent it = shadowOf(set).getNextStartedActivity();
        FixNickName act = Robolectric.buildActivity(FixNickName.class, it).setup().get();
        ((EditText) act.findViewById(R.id.et_name)).setText("新昵称");
        act.findViewById(R.id.tv_save).performClick();
        // FixNickName finishes only after saving, and only then is the stored nickname checked.
        Backend.waitFor(act::isFinishing);
        assertEquals("新昵称", Accounts.info().getUserNikeName());

        // A newly built PersonInfo still shows the new nickname, so the change outlasts the edit
        // screen.
        PersonInfo info = Robolectric.buildActivity(PersonInfo.class).setup().get();
        Backend.waitFor(() -> "新昵称".equals(((TextView) info.findViewById(R.id.personinfo_tv_nickname)).getText().toString()));
    }

    @Test
    public void invalidNicknameIsRefused() {
        Accounts.info().updateUserId("4");
        Accounts.info().updateUserNikeName("老昵称");
        FixNickName act = Robolectric.buildActivity(FixNickName.class).setup().get();
        ((EditText) act.findViewById(R.id.et_name)).setText("new name!");
        act.findViewById(R.id.tv_save).performClick();
        assertEquals("昵称仅支持汉字、数字及字母", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsNeedingAUserSendAGuestToLogin() {
        SetInfo act = Robolectric.buildActivity(SetInfo.class).setup().get();
        // No user is set, so opening account safety starts SmsLogin instead.
        act.findViewById(R.id.setinfo_ll_safe).performClick();
        assertEquals(SmsLogin.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
