/*
 * Opens DynSubComment for news 602 as user 9002 against LocalServer. It sends a comment and
 * expects it as the only entry. It then deletes the comment by clicking its row and confirming the
 * dialog, and expects an empty list. Each step waits on the list or the loading view because
 * replies arrive asynchronously.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import localserver.LocalServer;
import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynSubCommentTest {

    /** A member's comment on news 602 is stored and listed first; tapping it and confirming deletes it. */
    @Test
    public void sentCommentListsAndDeletes() throws Exception {
        LocalServer.start(LocalServer.portOf(System.getProperty("cyrenia.server")));
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("9002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynSubComment.class).putExtra("id", "602");
        DynSubComment comment = Robolectric.buildActivity(DynSubComment.class, intent).setup().get();
        // The loading view turning GONE marks the first comment load as finished, so sending
        // cannot race it.
        DynPages.await("comments", () -> comment.findViewById(R.id.dyn_comment_load).getVisibility() == View.GONE);

        ((EditText) comment.findViewById(R.id.dyn_comment_et)).setText("路线很好走");
        comment.findViewById(R.id.dyn_comment_btn_send).performClick();
        // Exactly 1 entry means news 602 has no comments before this one in the test data, and the
        // new comment was listed.
        DynPages.await("sent", () -> DynSubComment.getCommentList(comment).size() == 1);
        assertEquals("路线很好走", DynSubComment.getCommentList(comment).get(0).getContent());

        PullDownListView3 list = (PullDownListView3) comment.findViewById(R.id.dyn_comment_list);
        // The header count is added so the clicked row is the new comment itself.
        list.performItemClick(DynPages.row(list, 0), list.getHeaderViewsCount(), 0);
        // The click opens a confirm dialog. Its tv_btn carries out the delete.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn).performClick();
        // An empty list shows the deletion reached the server and the list was refreshed, not just
        // that the dialog closed.
        DynPages.await("deleted", () -> DynSubComment.getCommentList(comment).isEmpty());
    }
}
