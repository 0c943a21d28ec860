/*
 * A dialog button listener for the person detail screen whose onClick ignores both the dialog and
 * the button index and takes no action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    final XfPersonDetail activity;

    public CancelDialogListener(XfPersonDetail detail) {
        super();
        this.activity = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	}
}
