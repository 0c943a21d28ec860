/*
 * Negative-button action of the cancel-collection dialog. Its onClick runs no code, so the
 * collection and the stored position stay as they were.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogClickListener implements android.content.DialogInterface.OnClickListener
{
	CancelDialogClickListener(CollectionItemLongClickListener collectionitemlongclicklistener)
	{
		owner = collectionitemlongclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}

	final CollectionItemLongClickListener	owner;
}
