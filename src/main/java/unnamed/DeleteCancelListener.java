/*
 * Negative-button listener for the delete confirm dialog; clicking it runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	
	DeleteCancelListener(InfoReleaseActionListener actionlistener) {
		
		super();
		owner = actionlistener;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
	}
}
