/*
 * Loads more of the second member tab when the footer is pulled: level 2 is marked current and
 * loadDetail uses the stored second-tab page counter without resetting it, unlike the pull-down
 * listener.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

public final class SpreadMyMemberSecondTabFootRefreshListener implements PullDownListView.OnFootRefreshListener {

	public SpreadMyMemberSecondTabFootRefreshListener(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	final SpreadMyMemberList activity;

	@Override
	public final void onFootRefresh() {
		SpreadMyMemberList.setMemberLevel(activity, 2);
		SpreadMyMemberList.loadDetail(activity, 2, SpreadMyMemberList.getCurrPage2(activity));
	}
}
