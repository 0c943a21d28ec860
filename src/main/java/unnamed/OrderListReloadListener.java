/*
 * Retry callback that OrderListHandler attaches to the error view. It shows the loading view again
 * and refreshes the list with argument 1 without resetting the page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;

final class OrderListReloadListener implements IReloadDataProgress
{
	final OrderListHandler handler;
	
	OrderListReloadListener(OrderListHandler orderlisthandler)
	{
		super();
		handler = orderlisthandler;
	}

	@Override
	public final void reloadData()
	{
		LiveServiceOrderList.getLoad(handler.activity).show(
				2131361836, true, true, "255");
		LiveServiceOrderList.refreshList(handler.activity, 1);			
	}
}
