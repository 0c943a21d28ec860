/*
 * Footer pull callback of the shop comment list. It only calls ShopCommFragment.reloadFirstPage
 * with 1 and does not touch the stored page counter itself.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.ShopCommFragment;

/**
 * Loads the next page of shop comments when the list footer is pulled; the page counter was
 * advanced when the last page arrived.
 */
public final class FootRefreshListener implements PullDownListView.OnFootRefreshListener {

	final ShopCommFragment fragment;

	public FootRefreshListener(ShopCommFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFootRefresh() {
		ShopCommFragment.reloadFirstPage(fragment, 1);
	}
}
