/*
 * Runs the news detail screen against the local server. The server is started on the port taken
 * from the cyrenia.server property, Main is started, a member id is stored, and then DynMsgDetail
 * is opened for article 601. The test waits for the loaded vo's title, checks the comment count
 * text, toggles the favourite twice through the server, and follows the comment and share taps to
 * the intents they start.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;
import testsupport.AppHost;
import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynMsgDetailTest {

    /** News 601 for a member: the article and its comment count load, favourite toggles on the server, comments and share open. */
    @Test
    public void articleLoadsFavouriteTogglesCommentsAndShareOpen() throws Exception {
        LocalServer.start(LocalServer.portOf(System.getProperty("cyrenia.server")));
        AppHost.startMain(); // the article's toasts show on Main, as in the app
        // The member id is stored before the article opens, so the screen acts for member 9001
        // when it sends the favourite calls.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("9001");
        DynMsgDetail detail = DynPages.article("601");
        TextView comments = (TextView) detail.findViewById(R.id.dyn_msg_detail_tv_comment);
        DynPages.await("article", () -> "城市绿道全线贯通".equals(DynMsgDetail.getMsgVo(detail).getTitle()));
        // The expected text is the string resource formatted with "1", so the check follows the
        // resource's wording.
        assertEquals(detail.getString(R.string.dyn_msg_detail_comment, "1"), comments.getText().toString());

        detail.findViewById(R.id.dyn_msg_detail_iv_fav).performClick();
        // Each tap flips isCollection on the vo, from "0" to "1" and back, once the server has
        // answered.
        DynPages.await("favourite", () -> "1".equals(DynMsgDetail.getMsgVo(detail).getIsCollection()));
        detail.findViewById(R.id.dyn_msg_detail_iv_fav).performClick();
        DynPages.await("not favourite", () -> "0".equals(DynMsgDetail.getMsgVo(detail).getIsCollection()));

        comments.performClick();
        Intent comment = DynPages.nextStarted();
        assertEquals(DynSubComment.class.getName(), comment.getComponent().getClassName());
        assertEquals("601", comment.getStringExtra("id"));
        detail.findViewById(R.id.dyn_msg_detail_btn_share).performClick();
        // The share screen receives the vo's own share URL as targetUrl.
        assertEquals(DynMsgDetail.getMsgVo(detail).getShareUrl(), DynPages.nextStarted().getStringExtra("targetUrl"));
    }
}
