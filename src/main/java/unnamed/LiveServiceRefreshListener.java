/*
 * Pull-to-refresh callback for the service list. It resets LiveServiceBase's current page to 1
 * before requesting, so the reload starts from the first page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;

public final class LiveServiceRefreshListener implements PullDownListView.OnRefreshListener {
	
	final LiveServiceBase owner;
	
	public LiveServiceRefreshListener(LiveServiceBase liveServiceBase) {
		owner = liveServiceBase;
	}

	@Override
	public void onRefresh() {
		LiveServiceBase.resetCurrPage(owner, 1);
		LiveServiceBase.requestDetail(owner, 1);
	}
}
