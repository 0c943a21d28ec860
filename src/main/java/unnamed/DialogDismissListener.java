/*
 * Negative-button handler for the delete-order dialog. Its onClick takes no action and sends no
 * request.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener
	implements android.content.DialogInterface.OnClickListener
{
	final OrderListItemClickListener parent;
	
	DialogDismissListener(OrderListItemClickListener orderlistitemclicklistener)
	{
		super();
		parent = orderlistitemclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
