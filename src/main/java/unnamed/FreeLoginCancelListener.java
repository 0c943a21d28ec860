/*
 * Cancel button listener for the picture-code dialog on the free-login screen; its click does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class FreeLoginCancelListener implements android.content.DialogInterface.OnClickListener{

	final FreeLoginHandler handler;

	FreeLoginCancelListener(FreeLoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
