/*
 * Dialog button listener with an empty body, so pressing the button runs no code of its own and
 * any closing is left to the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;

public final class TxtDetailCancelListener implements DialogInterface.OnClickListener {
	final DynPaySourceTxtDetail activity;

	public TxtDetailCancelListener(DynPaySourceTxtDetail paramDynPaySourceTxtDetail) {
		this.activity = paramDynPaySourceTxtDetail;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
