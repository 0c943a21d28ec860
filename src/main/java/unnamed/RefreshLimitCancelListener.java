/*
 * Negative-button listener for the paid refresh dialog; clicking it runs no code of its own and
 * leaves the item unchanged.
 */
package unnamed;

import android.content.DialogInterface;

final class RefreshLimitCancelListener implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	
	RefreshLimitCancelListener(InfoReleaseActionListener actionlistener) {
		
		super();
		owner = actionlistener;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
	}
}
