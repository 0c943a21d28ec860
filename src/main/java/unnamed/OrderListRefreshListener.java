/*
 * Pull-down refresh callback for the order list. It resets the activity's page to 1 before
 * refreshing, unlike the footer listener, which refreshes without a reset.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;

public final class OrderListRefreshListener implements
		PullDownListView.OnRefreshListener
{
	final LiveServiceOrderList activity;

	public OrderListRefreshListener(LiveServiceOrderList liveserviceorderlist)
	{
		super();
		activity = liveserviceorderlist;
	}

	@Override
	public final void onRefresh()
	{
		LiveServiceOrderList.resetPage(activity, 1);
		LiveServiceOrderList.refreshList(activity, 1);
	}
}
