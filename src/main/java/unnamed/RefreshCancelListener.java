/*
 * Negative-button listener for the free refresh dialog; clicking it runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

final class RefreshCancelListener implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	
	RefreshCancelListener(InfoReleaseActionListener actionlistener) {
		
		super();
		owner = actionlistener;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
	}
}
