/*
 * Reloads the first member tab from the start on pull-down: level 1 is marked current and its page
 * counter is reset to 1 before getCurrPage1 is read, so this order of calls matters.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

public final class SpreadMyMemberFirstTabRefreshListener implements PullDownListView.OnRefreshListener {

	public SpreadMyMemberFirstTabRefreshListener(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	final SpreadMyMemberList activity;

	@Override
	public final void onRefresh() {
		SpreadMyMemberList.setMemberLevel(activity, 1);
		SpreadMyMemberList.resetPage1(activity, 1);
		SpreadMyMemberList.loadDetail(activity, 1, SpreadMyMemberList.getCurrPage1(activity));
	}
}
