/*
 * Load-more callback for the order list. When the footer refresh fires, it refreshes the list with
 * argument 1 and does not reset the page first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;

public final class OrderListFootRefreshListener implements
		PullDownListView.OnFootRefreshListener
{
	final LiveServiceOrderList activity;

	public OrderListFootRefreshListener(LiveServiceOrderList liveserviceorderlist)
	{
		super();
		activity = liveserviceorderlist;
	}

	@Override
	public final void onFootRefresh()
	{
		LiveServiceOrderList.refreshList(activity, 1);
	}
}
