/*
 * Positive-button handler of the confirm-order dialog. It shows the list's loading dialog, then
 * sends operation request 2 for the order at the captured position, through the parent listener's
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;

// 确认订单
final class ConfirmOrderClickListener
	implements android.content.DialogInterface.OnClickListener
{
	final OrderListItemClickListener parent;
	final int position;
	
	ConfirmOrderClickListener(OrderListItemClickListener orderlistitemclicklistener, int i)
	{
		super();
		parent = orderlistitemclicklistener;
		position = i;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		LiveServiceOrderList.getLoadDialog(parent.activity).show();
		// The order is looked up when the button is pressed, so the item list must still hold that
		// position.
		LiveServiceOrderList.requestOperation(parent.activity, 2, LiveServiceOrderList.getItemList(parent.activity).get(position).getOrderId());
	}
}
