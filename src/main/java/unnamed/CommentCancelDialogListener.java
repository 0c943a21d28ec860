/*
 * Listener for the negative button of the delete-comment confirmation dialog. Its click handler
 * takes no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

final class CommentCancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Item click listener that created the dialog.
     */
    final CommentItemClickListener clickListener;

    CommentCancelDialogListener(CommentItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
