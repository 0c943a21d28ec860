/*
 * Retry action for the comment-list detail load: it shows the loading indicator on the handler's
 * activity, then asks CommListDetail to request the detail again.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.CommListDetail;

final class CommListDetailReloadListener implements IReloadDataProgress {
	final CommListHandler owner;
	CommListDetailReloadListener(CommListHandler handler){
		owner = handler;
	}
	public void reloadData() {
		CommListDetail.getLoad(owner.activity).show(R.string.loading, true, true, "255");
		CommListDetail.requestDetail(owner.activity, 1);
	}
}
