/*
 * Pull-down refresh for the sort detail: it resets the page before requesting with code 1, the
 * order SortDetailHandler relies on to clear the list when it finds page 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceSortDetail;

public final class SortDetailRefreshListener implements PullDownListView.OnRefreshListener {
	final DynPaySourceSortDetail activity;

	public SortDetailRefreshListener(DynPaySourceSortDetail paramDynPaySourceSortDetail) {
		this.activity = paramDynPaySourceSortDetail;
	}

	@Override
	public final void onRefresh() {
		DynPaySourceSortDetail.resetPage(this.activity, 1);
		DynPaySourceSortDetail.requestDetail(this.activity, 1);
	}
}
