/*
 * Reloads the third member tab from the start on pull-down: level 3 is marked current and its page
 * counter is reset to 1 before getCurrPage3 is read, so this order of calls matters.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

public final class SpreadMyMemberThirdTabRefreshListener implements PullDownListView.OnRefreshListener {

	public SpreadMyMemberThirdTabRefreshListener(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	final SpreadMyMemberList activity;

	@Override
	public final void onRefresh() {
		SpreadMyMemberList.setMemberLevel(activity, 3);
		SpreadMyMemberList.resetPage3(activity, 1);
		SpreadMyMemberList.loadDetail(activity, 3, SpreadMyMemberList.getCurrPage3(activity));
	}
}
