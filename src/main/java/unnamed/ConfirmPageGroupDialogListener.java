/*
 * Dialog click listener that keeps a PageGroup reference and does nothing when the dialog button
 * it is attached to is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.PageGroup;

/**
 * pageGroup dialog 按钮，不执行任何操作
 *
 */
public final class ConfirmPageGroupDialogListener implements
        DialogInterface.OnClickListener {
    final PageGroup pgl;

    public ConfirmPageGroupDialogListener(PageGroup pgl) {
        this.pgl = pgl;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
