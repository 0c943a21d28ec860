/*
 * Retry action set by SortDetailHandler after a network error: it shows the loading view, then
 * requests the detail again with code 1, which lands back in the handler's case 1.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceSortDetail;

final class SortDetailReloadListener implements IReloadDataProgress {
	final SortDetailHandler handler;

	SortDetailReloadListener(SortDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		DynPaySourceSortDetail.getLoad(this.handler.activity).show(
				R.string.loading, true, true, "255");
		DynPaySourceSortDetail.requestDetail(this.handler.activity, 1);
	}
}
