/*
 * Retry action installed by LiveServiceCancelHandler after a failed order load. It shows the
 * loading progress on the handler's LiveServiceCancelOrder screen and asks that screen to request
 * the order detail again.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceCancelOrder;

final class LiveServiceCancelReloadListener implements IReloadDataProgress {
	
	final LiveServiceCancelHandler owner;

	LiveServiceCancelReloadListener(LiveServiceCancelHandler liveServiceCancelHandler) {
		owner = liveServiceCancelHandler;
	}

	public void reloadData() {
		LiveServiceCancelOrder.getLoadProgress(owner.owner).show(R.string.loading, true, true, "255");
		LiveServiceCancelOrder.requestDetail(owner.owner, 1);
	}
}
