/*
 * Load-more action for the purchased list footer: it requests again with code 1, which
 * PurchasedHandler handles, and unlike the pull-down refresh it does not reset the page first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourcePurchased;

public final class PurchasedFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	final DynPaySourcePurchased activity;

	public PurchasedFootRefreshListener(DynPaySourcePurchased paramDynPaySourcePurchased) {
		this.activity = paramDynPaySourcePurchased;
	}

	@Override
	public final void onFootRefresh() {
		DynPaySourcePurchased.reloadDetail(this.activity, 1);
	}
}
