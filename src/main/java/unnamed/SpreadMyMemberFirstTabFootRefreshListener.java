/*
 * Loads more of the first member tab when the footer is pulled: level 1 is marked current and
 * loadDetail uses the stored page counter without resetting it, unlike the pull-down listener.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

public final class SpreadMyMemberFirstTabFootRefreshListener implements PullDownListView.OnFootRefreshListener {

	public SpreadMyMemberFirstTabFootRefreshListener(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	final SpreadMyMemberList activity;

	@Override
	public final void onFootRefresh() {
		SpreadMyMemberList.setMemberLevel(activity, 1);
		SpreadMyMemberList.loadDetail(activity, 1, SpreadMyMemberList.getCurrPage1(activity));
	}
}
