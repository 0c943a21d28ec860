/*
 * Handles taps on a comment row. Users with no user id are sent to login, users who tap their own
 * comment are asked to confirm deleting it, and otherwise the input box switches into reply mode
 * for the tapped comment. All state is read from and written back to the DynSubComment screen
 * through its static accessors. The dialog's confirm and cancel choices go to
 * CommentDeleteDialogListener and CommentCancelDialogListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.free.dyn.DynSubComment;

public final class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final DynSubComment comment;

    public CommentItemClickListener(DynSubComment comment) {
        this.comment = comment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Nothing happens unless checkInput returns false for the comment input field.
        if (!DynSubComment.checkInput(comment, DynSubComment.getEtComment(comment))) {
            // A null user id sends the user to the login screen, started with request code 2 so
            // that the result returns to the comment screen.
            if (DynSubComment.getUserInfo(comment).getUserId() == null) {
                DynSubComment.showToast(comment, "请登录", Toast.LENGTH_SHORT);
                intent = new Intent(comment, YYGYContants.getLoginClass());
                comment.startActivityForResult(intent, 2);
            } else {
                // Adapter positions are one ahead of list indices, so row 1 maps to getCommentList
                // index 0. Matching user ids mean the tapped comment is the user's own.
                if (DynSubComment.getUserInfo(comment).getUserId().equals(DynSubComment.getCommentList(comment).get(position - 1).getUserId())) {
                    (new DialogTwoBtn.Builder(comment)).setTitle(2131361795).setMessage("确定删除该评论?").setPositiveButton(2131361800, new CommentDeleteDialogListener(this, position)).setNegativeButton(2131361801, new CommentCancelDialogListener(this)).create().show();
                } else {
                    // The prefix, reply id, target user id and target name are all taken from the
                    // same tapped comment. The name is passed through PublicUtil.getShieldString
                    // before it is shown.
                    DynSubComment.setReplyPrefix(comment, "回复" + PublicUtil.getShieldString(DynSubComment.getCommentList(comment).get(position - 1).getUserName()) + ": ");
                    DynSubComment.setReplyId(comment, DynSubComment.getCommentList(comment).get(position - 1).getId());
                    DynSubComment.setReplyUserId(comment, DynSubComment.getCommentList(comment).get(position - 1).getUserId());
                    DynSubComment.setReplyUserName(comment, DynSubComment.getCommentList(comment).get(position - 1).getUserName());
                    DynSubComment.getEtComment(comment).setHint("回复" + PublicUtil.getShieldString(DynSubComment.getCommentList(comment).get(position - 1).getUserName()) + ": ");
                    // resetInput runs last, after the hint has been set to the reply prefix.
                    DynSubComment.resetInput(comment, DynSubComment.getEtComment(comment));
                }
            }
        }
    }
}
