/*
 * Load-more action for the sort detail footer: it requests again with code 1 without resetting the
 * page, so SortDetailHandler appends the reply to the items already shown.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceSortDetail;

public final class SortDetailFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	final DynPaySourceSortDetail activity;

	public SortDetailFootRefreshListener(DynPaySourceSortDetail paramDynPaySourceSortDetail) {
		this.activity = paramDynPaySourceSortDetail;
	}

	@Override
	public final void onFootRefresh() {
		DynPaySourceSortDetail.requestDetail(this.activity, 1);
	}
}
