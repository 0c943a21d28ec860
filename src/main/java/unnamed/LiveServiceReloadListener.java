/*
 * Retry action set by LiveServiceListHandler after a failed list load. It shows the loading
 * progress, resets the current page to 1 and requests the list again, the same as a
 * pull-to-refresh.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;

final class LiveServiceReloadListener implements IReloadDataProgress {
	
	final LiveServiceListHandler owner;

	LiveServiceReloadListener(LiveServiceListHandler liveServiceListHandler) {
		owner = liveServiceListHandler;
	}

	@Override
	public void reloadData() {
		LiveServiceBase.getLoadProgress(owner.owner).show(R.string.loading, true, true, "255");
		LiveServiceBase.resetCurrPage(owner.owner, 1);
		LiveServiceBase.requestDetail(owner.owner, 1);
	}
}
