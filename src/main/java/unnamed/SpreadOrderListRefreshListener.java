/*
 * Reloads the order list from the start on pull-down: the page counter is reset to 1 before
 * requestList runs, as SpreadOrderListHandler does after a successful operation.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadOrderList;

public final class SpreadOrderListRefreshListener implements PullDownListView.OnRefreshListener {
	public SpreadOrderListRefreshListener(SpreadOrderList activity) {
		this.activity = activity;
	}

	final SpreadOrderList activity;

	@Override
	public final void onRefresh() {
		SpreadOrderList.resetPage(activity, 1);
		SpreadOrderList.requestList(activity, 1);
	}
}
