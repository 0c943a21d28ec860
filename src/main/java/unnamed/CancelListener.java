/*
 * Closes the Main activity whenever the dialog it is attached to is cancelled, for example by the
 * back key.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.ckj10800619.Main;

/**
 * Cancelling the dialog closes the Main activity.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
	final Main main;

	public CancelListener(Main main) {
		this.main = main;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		main.finish();
	}
}
