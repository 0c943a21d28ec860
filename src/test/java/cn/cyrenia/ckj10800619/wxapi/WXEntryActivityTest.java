/*
 * Clicking the WeChat icon on SmsLogin must start WXEntryActivity; that same intent is then
 * replayed to build the entry activity, which must broadcast exactly one non-null code on
 * SHARE_ACTION_MSG.
 */
package cn.cyrenia.ckj10800619.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.persion.SmsLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import testsupport.Accounts;

/** WeChat sign-in: the login screen asks WeChat (stand-in), which answers through this activity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void signInAnswerIsBroadcastWithItsCode() throws Exception {
        Accounts.app();
        ActivityController<SmsLogin> login = Robolectric.buildActivity(SmsLogin.class).setup();
        login.get().findViewById(R.id.iv_wechat).performClick();
        // The started intent is kept and reused below as the answer given to WXEntryActivity.
        Intent answer = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // the login screen would go on to WeChat's token URL, which can't be reached here
        login.pause().stop().destroy();

        // A list rather than a flag, so a second broadcast would fail the size check.
        List<String> codes = new ArrayList<>();
        // Registered only after the login screen is destroyed, so the count covers broadcasts sent
        // from this point on.
        Accounts.context().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getStringExtra("code"));
            }
        }, new IntentFilter(YYGYContants.SHARE_ACTION_MSG));
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        // Registered receivers are called on the main looper, so it is idled before counting.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, codes.size());
        assertNotNull(codes.get(0));
    }
}
