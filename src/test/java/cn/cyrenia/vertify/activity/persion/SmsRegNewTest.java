/*
 * Robolectric tests drive the SMS sign-up, password login and password reset screens through their
 * widgets against the test backend. Every test begins logged out. stepOne fills the first sign-up
 * page and returns the intent for the second page, which the test then builds as its own activity.
 * Results are handed back to the launching activity by hand with receiveResult, because nothing
 * here delivers them. Verification codes are read from Accounts by phone number, so each flow runs
 * from start to finish inside the test.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/** Registering (the register screen of the login screen, SMS variant) and finding a lost password. */
@RunWith(RobolectricTestRunner.class)
public class SmsRegNewTest {

    /**
     * Runs before every test, so user info asserted later cannot come from a session left by an
     * earlier test.
     */
    @Before
    public void setUp() throws Exception {
        Accounts.app();
        Accounts.info().LoginOff();
    }

    /**
     * Sets the text directly, without key events. The cast throws ClassCastException if the id is
     * not an EditText.
     */
    private static void type(android.app.Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Step 1: phone, SMS code and password; returns the started step 2. */
    private static Intent stepOne(SmsRegNew act, String phone, String password) throws Exception {
        type(act, R.id.smsreg_et_phone, phone);
        act.findViewById(R.id.smsreg_btn_getcode).performClick();
        // The get-code button is disabled once the request goes through, so the code is read only
        // after that.
        Backend.waitFor(() -> !act.findViewById(R.id.smsreg_btn_getcode).isEnabled());
        type(act, R.id.smsreg_et_code, Accounts.smsCode(phone));
        type(act, R.id.smsreg_et_password, password);
        act.findViewById(R.id.smsreg_btn_next).performClick();
        // Step two is started for a result, so its intent comes from the for-result queue. The
        // caller builds and runs that activity itself.
        return shadowOf(act).getNextStartedActivityForResult().intent;
    }

    @Test
    public void newUserRegistersAndThenLogsIn() throws Exception {
        // The launch intent names YYGYContants.getRegClass() as its target, while the activity
        // actually built is SmsRegNew.
        SmsRegNew reg = (SmsRegNew) Robolectric.buildActivity(SmsRegNew.class,
                new Intent(Accounts.context(), YYGYContants.getRegClass())).setup().get();
        Intent step2 = stepOne(reg, "13900000001", "pass1234");
        assertEquals(RegNewStep2.class.getName(), step2.getComponent().getClassName());

        RegNewStep2 act = Robolectric.buildActivity(RegNewStep2.class, step2).setup().get();
        // Typing starts only once a picture code exists and the code dialog is closed. Otherwise
        // the fields would be filled while the dialog is still up.
        Backend.waitFor(() -> Accounts.pictureCode() != null && !RegNewStep2.getCodeDialog(act).isShowing());
        type(act, R.id.regNewStep2_et_nickName, "新用户");
        type(act, R.id.regNewStep2_et_code, Accounts.pictureCode());
        act.findViewById(R.id.regNewStep2_radioGirl).performClick();
        act.findViewById(R.id.regNewStep2_btn_submit).performClick();
        Backend.waitFor(act::isFinishing);
        // Result code 1 is also the code handed to reg two lines below, and that code makes the
        // sign-up screen finish.
        assertEquals(1, shadowOf(act).getResultCode());
        assertNotNull(Accounts.info().getUserId());
        assertEquals("新用户", Accounts.info().getUserNikeName());
        shadowOf(reg).receiveResult(step2, 1, null);
        assertTrue(reg.isFinishing());

        // Logs out again, so the login below must succeed with the new phone and password rather
        // than reuse the session from registration.
        Accounts.info().LoginOff();
        SmsLogin login = Robolectric.buildActivity(SmsLogin.class).setup().get();
        type(login, R.id.smslogin_et_phone, "13900000001");
        type(login, R.id.smslogin_et_password, "pass1234");
        login.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(login::isFinishing);
        assertEquals("新用户", Accounts.info().getUserNikeName());
    }

    @Test
    public void registeredPhoneGetsNoCodeAndShortCodeIsRefused() throws Exception {
        SmsRegNew reg = Robolectric.buildActivity(SmsRegNew.class).setup().get();
        type(reg, R.id.smsreg_et_phone, "13800000001");
        reg.findViewById(R.id.smsreg_btn_getcode).performClick();
        // 13800000001 is already registered in the backend data. The request is refused with this
        // toast, and the button stays enabled for another try.
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reg.findViewById(R.id.smsreg_btn_getcode).isEnabled());

        // A three-digit code fails the six-digit check before any request is sent, so the toast is
        // asserted without waiting.
        type(reg, R.id.smsreg_et_code, "123");
        type(reg, R.id.smsreg_et_password, "pass1234");
        reg.findViewById(R.id.smsreg_btn_next).performClick();
        assertEquals("请输入6位验证码！", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void lostPasswordIsResetBySmsCode() throws Exception {
        SmsLogin login = Robolectric.buildActivity(SmsLogin.class).setup().get();
        // The reset screen is reached from the login screen's link. The same login instance is
        // reused at the end.
        login.findViewById(R.id.smslogin_tv_findpass).performClick();
        Intent find = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsFindPass.class.getName(), find.getComponent().getClassName());

        SmsFindPass act = Robolectric.buildActivity(SmsFindPass.class, find).setup().get();
        type(act, R.id.smsreg_et_phone, "13800000003");
        act.findViewById(R.id.smsreg_btn_getcode).performClick();
        // Waits until the backend holds a code for the number, since no button state marks this
        // request as done.
        Backend.waitFor(() -> Accounts.smsCode("13800000003") != null);
        type(act, R.id.smsreg_et_code, Accounts.smsCode("13800000003"));
        type(act, R.id.smsreg_et_password, "newpass1");
        act.findViewById(R.id.smsreg_btn_next).performClick();
        // The reset screen finishes on success. The login screen built earlier is still alive and
        // is used next.
        Backend.waitFor(act::isFinishing);

        type(login, R.id.smslogin_et_phone, "13800000003");
        type(login, R.id.smslogin_et_password, "newpass1");
        login.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(login::isFinishing);
        // Logging in with the new password must land on user id 3, the account of 13800000003.
        assertEquals("3", Accounts.info().getUserId());
    }
}
