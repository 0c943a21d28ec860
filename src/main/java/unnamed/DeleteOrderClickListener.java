/*
 * Positive-button handler of the delete-order dialog. It sends operation request 2 for the order
 * at the captured position, through the parent listener's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;

final class DeleteOrderClickListener
	implements android.content.DialogInterface.OnClickListener
{
	final OrderListItemClickListener parent;
	final int position;
	
	DeleteOrderClickListener(OrderListItemClickListener orderlistitemclicklistener, int i)
	{
		super();
		parent = orderlistitemclicklistener;
		position = i;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// The item is read at click time, so the list must still contain the captured position.
		LiveServiceOrderList.requestOperation(parent.activity, 2, LiveServiceOrderList.getItemList(parent.activity).get(position).getOrderId());
	}
}
