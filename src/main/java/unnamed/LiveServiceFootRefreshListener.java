/*
 * Foot-refresh callback for the pull-down list: it requests data through LiveServiceBase. Unlike
 * the head refresh, it does not reset the current page first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;

public final class LiveServiceFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	
	final LiveServiceBase owner;
	
	public LiveServiceFootRefreshListener(LiveServiceBase liveServiceBase) {
		owner = liveServiceBase;
	}

	@Override
	public void onFootRefresh() {
		LiveServiceBase.requestDetail(owner, 1);
	}
}
