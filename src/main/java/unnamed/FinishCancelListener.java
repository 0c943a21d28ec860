/*
 * Negative-button listener for the status-change confirm dialog; clicking it runs no code of its
 * own.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishCancelListener implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	
	FinishCancelListener(InfoReleaseActionListener actionlistener) {
		
		super();
		owner = actionlistener;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
	}
}
