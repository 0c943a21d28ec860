/*
 * Loads more of the third member tab when the footer is pulled: level 3 is marked current and
 * loadDetail uses the stored page counter without resetting it, unlike the pull-down listener.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

public final class SpreadMyMemberThirdTabFootRefreshListener implements PullDownListView.OnFootRefreshListener {

	public SpreadMyMemberThirdTabFootRefreshListener(SpreadMyMemberList activity) {
		this.activity = activity;
	}

	final SpreadMyMemberList activity;

	@Override
	public final void onFootRefresh() {
		SpreadMyMemberList.setMemberLevel(activity, 3);
		SpreadMyMemberList.loadDetail(activity, 3, SpreadMyMemberList.getCurrPage3(activity));
	}
}
