/*
 * Negative-button handler for the confirm-order dialog. Its onClick takes no action and sends no
 * request.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{
	final OrderListItemClickListener parent;
	
	DialogCancelListener(OrderListItemClickListener orderlistitemclicklistener)
	{
		super();
		parent = orderlistitemclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
