/*
 * Reloads the second member tab from the start on pull-down: level 2 is marked current and its
 * page counter is reset to 1 before getCurrPage2 is read, so this order of calls matters.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

public final class SpreadMyMemberSecondTabRefreshListener implements PullDownListView.OnRefreshListener {

	public SpreadMyMemberSecondTabRefreshListener(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	final SpreadMyMemberList activity;

	@Override
	public final void onRefresh() {
		SpreadMyMemberList.setMemberLevel(activity, 2);
		SpreadMyMemberList.resetPage2(activity, 1);
		SpreadMyMemberList.loadDetail(activity, 2, SpreadMyMemberList.getCurrPage2(activity));
	}
}
