/*
 * Requests the order list again when the footer is pulled, calling requestList with 1 and leaving
 * the page counter as it is, unlike the pull-down listener.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadOrderList;

public final class SpreadOrderListFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	public SpreadOrderListFootRefreshListener(SpreadOrderList activity) {
		this.activity = activity;
	}

	final SpreadOrderList activity;

	@Override
	public final void onFootRefresh() {
		SpreadOrderList.requestList(activity, 1);
	}
}
