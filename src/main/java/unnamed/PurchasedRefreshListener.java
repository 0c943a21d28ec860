/*
 * Pull-down refresh for the purchased list: it resets the activity's page state, then reloads with
 * code 1. The reset must come first so the request starts over.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourcePurchased;

public final class PurchasedRefreshListener implements PullDownListView.OnRefreshListener {
	final DynPaySourcePurchased activity;

	public PurchasedRefreshListener(DynPaySourcePurchased paramDynPaySourcePurchased) {
		this.activity = paramDynPaySourcePurchased;
	}

	@Override
	public final void onRefresh() {
		DynPaySourcePurchased.resetCurrentPage(this.activity, 1);
		DynPaySourcePurchased.reloadDetail(this.activity, 1);
	}
}
