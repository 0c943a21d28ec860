/*
 * Covers SMS-code flows in the account screens. These are logging in from the login screen's
 * password-free link, refusing a wrong picture code, and changing the phone after a password
 * check. Each flow goes from phone entry, to a picture-code dialog, to a separate SMS-code screen.
 * The test builds every activity itself, so results are handed back by hand with receiveResult, as
 * startActivityForResult would deliver them. setUp logs the user off, so each test starts as a
 * guest or sets its own user.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Accounts;
import testsupport.Backend;

/** Password-free login by SMS code (the login screen's 免密登录), and changing the phone (account safety). */
@RunWith(RobolectricTestRunner.class)
public class FreeLoginActTest {

    @Before
    public void setUp() throws Exception {
        Accounts.app();
        Accounts.info().LoginOff();
    }

    /** Types the SMS code into the code screen and submits it. */
    private static VertifySmsCode enterSmsCode(Intent it, String phone) throws Exception {
        // The code screen is built from the intent the earlier screen started, so it gets that
        // screen's extras such as type and phone. The helper waits for it to finish and requires
        // result code 1, the code the callers below pass back as success.
        VertifySmsCode act = Robolectric.buildActivity(VertifySmsCode.class, it).setup().get();
        Accounts.typeSmsCode(act, Accounts.smsCode(phone));
        act.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(act::isFinishing);
        assertEquals(1, shadowOf(act).getResultCode());
        return act;
    }

    @Test
    public void smsCodeLogsInWithoutPassword() throws Exception {
        SmsLogin login = Robolectric.buildActivity(SmsLogin.class).setup().get();
        login.findViewById(R.id.tv_loginFree).performClick();
        // getNextStartedActivityForResult takes the intent off the queue. The same intent object
        // is later handed back to the login screen with receiveResult.
        Intent freeIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        FreeLoginAct act = Robolectric.buildActivity(FreeLoginAct.class, freeIntent).setup().get();
        ((EditText) act.findViewById(R.id.et_phone)).setText("13800000001");
        act.findViewById(R.id.btn_login).performClick();
        // The picture-code dialog is created only after the tap has been handled asynchronously,
        // so the test polls for it instead of reading it at once.
        Backend.waitFor(() -> FreeLoginAct.getDialogWithPicValidate(act) != null);
        Accounts.confirmPictureCode(FreeLoginAct.getDialogWithPicValidate(act), Accounts.pictureCode());
        // peek only looks at the queue without consuming it, so the intent is still there for
        // getNextStartedActivityForResult on the next line.
        Backend.waitFor(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        Intent codeIntent = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("1", codeIntent.getStringExtra("type"));
        enterSmsCode(codeIntent, "13800000001");
        // Once the code is accepted, the stored user is the account with that phone, id "1".
        assertEquals("1", Accounts.info().getUserId());

        // Handing result 1 back makes FreeLoginAct finish. The login screen, given the same
        // result, then finishes with result 1 for its own caller.
        shadowOf(act).receiveResult(codeIntent, 1, null);
        assertTrue(act.isFinishing());
        shadowOf(login).receiveResult(freeIntent, 1, null);
        Backend.waitFor(login::isFinishing);
        assertEquals(1, shadowOf(login).getResultCode());
    }

    @Test
    public void wrongPictureCodeSendsNoSms() throws Exception {
        FreeLoginAct act = Robolectric.buildActivity(FreeLoginAct.class).setup().get();
        ((EditText) act.findViewById(R.id.et_phone)).setText("13800000001");
        act.findViewById(R.id.btn_login).performClick();
        Backend.waitFor(() -> FreeLoginAct.getDialogWithPicValidate(act) != null);
        String code = Accounts.pictureCode();
        // Picks whichever of "0000" and "1111" differs from the real picture code, so the answer
        // is always wrong.
        Accounts.confirmPictureCode(FreeLoginAct.getDialogWithPicValidate(act), code.equals("0000") ? "1111" : "0000");
        Backend.waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no SMS-code screen has been started.
        assertNull(shadowOf(act).peekNextStartedActivityForResult());
    }

    @Test
    public void phoneIsChangedAfterPasswordAndSmsCheck() throws Exception {
        // User 5 is signed in, and FixPhone receives its current phone already masked.
        Accounts.info().updateUserId("5");
        FixPhone fix = Robolectric.buildActivity(FixPhone.class,
                new Intent(Accounts.context(), FixPhone.class).putExtra("phone", "138****0005")).setup().get();
        fix.findViewById(R.id.btn_fixPhone).performClick();
        Intent numberIntent = shadowOf(fix).getNextStartedActivityForResult().intent;
        FixPhoneNumber act = Robolectric.buildActivity(FixPhoneNumber.class, numberIntent).setup().get();

        ((EditText) act.findViewById(R.id.et_phone)).setText("13800000005");
        ((EditText) act.findViewById(R.id.et_passWord)).setText("000000");
        act.findViewById(R.id.btn_submit).performClick();
        // The first submit uses a wrong password and must get the error toast before the test
        // continues.
        Backend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) act.findViewById(R.id.et_passWord)).setText("123456");
        act.findViewById(R.id.btn_submit).performClick();
        // The new-phone section is shown only after the right password is accepted.
        Backend.waitFor(() -> act.findViewById(R.id.ll_fixPhone).isShown());
        ((EditText) act.findViewById(R.id.et_newPhone)).setText("13900000005");
        act.findViewById(R.id.btn_fix).performClick();
        Backend.waitFor(() -> FixPhoneNumber.getDialogWithPicValidate(act) != null);
        Accounts.confirmPictureCode(FixPhoneNumber.getDialogWithPicValidate(act), Accounts.pictureCode());
        Backend.waitFor(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        Intent codeIntent = shadowOf(act).getNextStartedActivityForResult().intent;
        // The SMS code is sent to the new number, not the old one.
        assertEquals("13900000005", codeIntent.getStringExtra("phone"));
        enterSmsCode(codeIntent, "13900000005");

        AccountSafeSetting safe = Robolectric.buildActivity(AccountSafeSetting.class).setup().get();
        // A freshly built account-safety screen shows the changed phone masked with its middle
        // four digits hidden, which shows the change was saved.
        Backend.waitFor(() -> "139****0005".equals(((android.widget.TextView) safe.findViewById(R.id.tv_account_safe_set_phone)).getText().toString()));
    }
}
