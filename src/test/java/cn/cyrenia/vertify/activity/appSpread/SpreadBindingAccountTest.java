/*
 * Walks through binding a withdrawal account, from SpreadApplyWithdraw into SpreadBindingAccount.
 * The detail must load before the account row is tapped, and that tap starts the binding screen
 * for a result. The validate button requests an SMS code for the typed phone, and the code read
 * back from Accounts confirms the binding. Success finishes with result code 1, and the backend's
 * withdrawDetail then reports the new account.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Accounts;
import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadBindingAccountTest {

    /** From the withdrawal screen: the SMS code goes to the account phone typed, and binds it. */
    @Test
    public void bindAccountWithSmsCode() throws Exception {
        Spread.login(Spread.PROMOTER);
        SpreadApplyWithdraw apply = Shop.start(SpreadApplyWithdraw.class, new Intent());
        // The account row is tapped only after the withdrawal detail has loaded.
        Backend.waitFor(() -> SpreadApplyWithdraw.getDetailVo(apply) != null);
        apply.findViewById(R.id.l_spread_applywithdraw_ll_account).performClick();
        // The binding screen is built from the intent that apply started for a result.
        SpreadBindingAccount act = Shop.start(SpreadBindingAccount.class, shadowOf(apply).getNextStartedActivityForResult().intent);
        ((EditText) act.findViewById(R.id.l_spread_bindaccount_et_name)).setText("张推广");
        ((EditText) act.findViewById(R.id.l_spread_bindaccount_et_account)).setText("13911112222");
        act.findViewById(R.id.l_spread_bindaccount_btn_validate).performClick();
        Backend.waitFor(() -> "验证码已发送".equals(Shop.toast()));

        ((EditText) act.findViewById(R.id.l_spread_bindaccount_et_validate)).setText(Accounts.smsCode("13911112222"));
        act.findViewById(R.id.l_spread_bindaccount_btn_sure).performClick();
        Backend.waitFor(act::isFinishing);
        // Result code 1 is what the screen reports to its caller after a successful bind.
        assertEquals(1, shadowOf(act).getResultCode());
        assertEquals("13911112222", Spread.call("withdrawDetail", Spread.PROMOTER).get("withdrawAccount").getAsString());
    }
}
