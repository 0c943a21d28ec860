/*
 * Opens the share sheet and the platform share screens with one share bundle and checks what each
 * path does. The WeChat path starts the callback screen and shows a points toast. The QZone screen
 * counts the characters left and returns result code 1 when sent. The Weibo screen refuses a post
 * over 140 characters. Setup signs the app in as user 1 before each test, because the points toast
 * needs a user id.
 */
package cn.cyrenia.vertify.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Accounts;
import testsupport.Backend;

/** The share sheet the detail screens open, through the share stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareActTest {

    /**
     * The shared content holds quotes and angle brackets, and the image path is empty, so the
     * screens are tried with text only.
     */
    private Intent shareIntent() {
        Bundle data = new Bundle();
        data.putString("content", "\"城市绿道\" <<掌上城市>> ");
        data.putString("targetUrl", "http://127.0.0.1/detail?id=1");
        data.putString("imgpath", "");
        return new Intent(Accounts.context(), ShareAct.class).putExtras(data);
    }

    @Before
    public void setUp() throws Exception {
        // Logging off and then setting user id 1 gives every test the same signed-in state,
        // whatever an earlier test left behind.
        Accounts.app();
        Accounts.info().LoginOff();
        Accounts.info().updateUserId("1");
    }

    @Test
    public void weixinShareGoesThroughTheCallbackScreenAndEarnsAPoint() throws Exception {
        ShareAct act = Robolectric.buildActivity(ShareAct.class, shareIntent()).setup().get();
        act.findViewById(R.id.share_btn_wxfriend).performClick();
        Intent wx = shadowOf(act).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        // The points toast appears after the share button click, before the callback screen has
        // been built.
        Backend.waitFor(() -> "积分增加".equals(ShadowToast.getTextOfLatestToast()));
        // The callback screen is built from the recorded intent. It finishes at once and leaves
        // the success toast as the latest toast.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qzoneShareCountsCharactersAndReturnsDone() throws Exception {
        ShareAct act = Robolectric.buildActivity(ShareAct.class, shareIntent()).setup().get();
        act.findViewById(R.id.share_btn_qzone).performClick();
        Intent it = shadowOf(act).getNextStartedActivityForResult().intent;
        QzoneShareAct qzone = Robolectric.buildActivity(QzoneShareAct.class, it).setup().get();
        ((EditText) qzone.findViewById(R.id.shareedit_et_content)).setText("  十个字的分享内容啊啊  ");
        // The counter counts the trimmed text. The ten characters left after dropping the four
        // spaces, set against 200, leave 190.
        assertEquals("还可输入190字", ((TextView) qzone.findViewById(R.id.shareedit_tv_count)).getText().toString());
        qzone.findViewById(R.id.shareedit_btn_send).performClick();
        assertTrue(qzone.isFinishing());
        // Sending finishes the QZone screen with result code 1, which the share sheet receives
        // because it started the screen for a result.
        assertEquals(1, shadowOf(qzone).getResultCode());
    }

    @Test
    public void weiboPostOver140CharactersIsRefused() {
        SinaShareAct act = Robolectric.buildActivity(SinaShareAct.class, shareIntent().setClass(Accounts.context(), SinaShareAct.class)).setup().get();
        StringBuilder sb = new StringBuilder();
        // 141 characters against the limit of 140 make the counter read -1 (140 − 141). Pressing
        // send must then show the length toast instead of posting.
        for (int i = 0; i < 141; i++)
            sb.append('字');
        ((EditText) act.findViewById(R.id.shareedit_et_content)).setText(sb);
        assertEquals("还可输入-1字", ((TextView) act.findViewById(R.id.shareedit_tv_count)).getText().toString());
        act.findViewById(R.id.shareedit_btn_send).performClick();
        assertEquals("微博内容不能超过140字", ShadowToast.getTextOfLatestToast());
    }
}
