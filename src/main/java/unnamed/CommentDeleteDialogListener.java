/*
 * When the delete dialog's button is pressed, finds the id of the tapped sub-comment and passes it
 * to DynSubComment.deleteComment.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.dyn.DynSubComment;

/**
 * Confirm button of the delete dialog: deletes the comment of the tapped row (the list's first
 * position is the pull-down header).
 */
final class CommentDeleteDialogListener implements DialogInterface.OnClickListener {
    final CommentItemClickListener clickListener;
    final int position;

    CommentDeleteDialogListener(CommentItemClickListener listener, int position) {
        this.clickListener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Subtracting one maps the row to the comment list: tapped position 3 deletes list entry
        // 2, so position must be at least 1.
        DynSubComment.deleteComment(clickListener.comment,
                DynSubComment.getCommentList(clickListener.comment).get(position - 1).getId());
    }
}
