/*
 * Drives the login screen against the local backend. A right password signs in and stores the user
 * and a chat account name, and a wrong one shows the server's message. A blank phone is refused
 * before any request, and an unverified phone first goes through SMS verification. open() builds
 * the screen with a page login-request extra, and submit() fills phone and password and taps the
 * button.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Accounts;
import testsupport.Backend;

/** Login (the login screen the app opens for every login-required action) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void setUp() throws Exception {
        Accounts.app();
        Accounts.info().LoginOff();
    }

    private SmsLogin open() {
        // The intent names the class from getLoginClass and carries loginRequestFrom set to
        // LOGIN_REQUEST_FROM_PAGE; the activity itself is built as SmsLogin.
        Intent it = new Intent(Accounts.context(), YYGYContants.getLoginClass())
                .putExtra("loginRequestFrom", YYGYContants.LOGIN_REQUEST_FROM_PAGE);
        return (SmsLogin) Robolectric.buildActivity(SmsLogin.class, it).setup().get();
    }

    private void submit(SmsLogin act, String phone, String password) {
        ((EditText) act.findViewById(R.id.smslogin_et_phone)).setText(phone);
        ((EditText) act.findViewById(R.id.smslogin_et_password)).setText(password);
        act.findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void passwordLoginStoresTheUserAndItsChatAccount() throws Exception {
        SmsLogin act = open();
        submit(act, "13800000001", "123456");
        Backend.waitFor(act::isFinishing);
        assertEquals(1, shadowOf(act).getResultCode());
        assertEquals("1", Accounts.info().getUserId());
        assertEquals("城市居民", Accounts.info().getUserNikeName());
        // Only the prefix of the chat account name is checked, so whatever follows the "@" is not
        // fixed by the test.
        assertTrue(Accounts.info().getUserJIDUserName().startsWith("10800619_1_0@"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        SmsLogin act = open();
        submit(act, "13800000001", "654321");
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the screen open and stores no user.
        assertFalse(act.isFinishing());
        assertNull(Accounts.info().getUserId());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        SmsLogin act = open();
        // A phone of only spaces is treated as empty. isRequesting being false shows that no
        // request began.
        submit(act, "  ", "123456");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(SmsLogin.isRequesting(act));
    }

    @Test
    public void unverifiedPhoneIsVerifiedBySmsBeforeTheLoginCompletes() throws Exception {
        SmsLogin act = open();
        submit(act, "13800000002", "123456");
        // Phone 13800000002 passes the password check but is unverified. The screen starts
        // SmsVertifyPhone for a result instead of storing the user.
        Backend.waitFor(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        Intent verify = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(SmsVertifyPhone.class.getName(), verify.getComponent().getClassName());
        assertNull(Accounts.info().getUserId());

        SmsVertifyPhone code = Robolectric.buildActivity(SmsVertifyPhone.class, verify).setup().get();
        // VertifySmsCode.setContent accepts the SmsVertifyPhone screen and fills its code field
        // directly.
        VertifySmsCode.setContent(code, Accounts.smsCode("13800000002"));
        code.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(code::isFinishing);
        assertEquals(1, shadowOf(code).getResultCode());

        // Handing result 1 back completes the pending login, and only then is user 2 stored.
        shadowOf(act).receiveResult(verify, 1, null);
        Backend.waitFor(act::isFinishing);
        assertEquals("2", Accounts.info().getUserId());
    }
}
