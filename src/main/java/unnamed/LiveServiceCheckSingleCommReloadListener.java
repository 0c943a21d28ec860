/*
 * Retry callback installed on the check-single-comm loading view after a failed load. It shows the
 * loading state again and re-requests the detail with code 1, which the handler's case 1 consumes.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceCheckSingleComm;

final class LiveServiceCheckSingleCommReloadListener implements IReloadDataProgress {
	final LiveServiceCheckSingleCommHandler handler;

	LiveServiceCheckSingleCommReloadListener(LiveServiceCheckSingleCommHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void reloadData()
	{
		LiveServiceCheckSingleComm.getLoad(this.handler.comm).show(2131361836, true, true, "255");
		LiveServiceCheckSingleComm.loadDetail(this.handler.comm, 1);
	}
}
