/*
 * Tests binding QQ from account safety, signing in with it, and unbinding it, plus QQ sign-in for
 * an unlinked account. The bound state is read from the row's label text, which changes after a
 * server round trip, so every check polls it. The same ManageBindAccount instance stays alive
 * across the sign-in, so the unbind is done on it afterwards. setUp starts each test logged off.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Accounts;
import testsupport.Backend;

/** Linked accounts (account safety): QQ through the QQ stand-in, then QQ sign-in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ManageBindAccountTest {

    @Before
    public void setUp() throws Exception {
        Accounts.app();
        Accounts.info().LoginOff();
    }

    /**
     * Returns the QQ row's label text, which these tests expect to be "未绑定" or "已绑定".
     */
    private static String qqState(ManageBindAccount act) {
        return ((TextView) act.findViewById(R.id.tv_qq)).getText().toString();
    }

    @Test
    public void qqIsBoundUsedToSignInAndUnbound() throws Exception {
        Accounts.info().updateUserId("6");
        AccountSafeSetting safe = Robolectric.buildActivity(AccountSafeSetting.class).setup().get();
        safe.findViewById(R.id.ll_account_safe_set_account).performClick();
        Intent it = shadowOf(safe).getNextStartedActivity();
        ManageBindAccount act = Robolectric.buildActivity(ManageBindAccount.class, it).setup().get();
        Backend.waitFor(() -> "未绑定".equals(qqState(act)));

        act.findViewById(R.id.ll_qq).performClick();
        Backend.waitFor(() -> "已绑定".equals(qqState(act)));

        // Logging off before opening the login screen means the QQ button has to sign someone in.
        // Finding user 6 afterwards shows that the binding just made is what signed in.
        Accounts.info().LoginOff();
        SmsLogin login = Robolectric.buildActivity(SmsLogin.class).setup().get();
        login.findViewById(R.id.iv_qq).performClick();
        Backend.waitFor(login::isFinishing);
        assertEquals("6", Accounts.info().getUserId());

        act.findViewById(R.id.ll_qq).performClick();
        // Tapping a bound row asks for confirmation, and the latest dialog's tv_btn confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
        Backend.waitFor(() -> "未绑定".equals(qqState(act)));
    }

    @Test
    public void unboundQqSignInAsksToBindAPhone() throws Exception {
        // With these preferences cleared, QQ sign-in finds no linked user. Instead of logging in,
        // it starts BindPhone for a result with bindingType "2".
        Accounts.context().getSharedPreferences("qq_stand_in", 0).edit().clear().commit();
        SmsLogin login = Robolectric.buildActivity(SmsLogin.class).setup().get();
        login.findViewById(R.id.iv_qq).performClick();
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindPhone.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("bindingType"));
    }
}
