/*
 * Applies a new comment filter from the shop detail. The type is stored and the page reset before
 * the reload is started, so the reload runs with the new type and page already set.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;
import cn.cyrenia.vertify.activity.free.dyn.ShopCommFragment;

/**
 * Lets the shop detail screen filter the comment page: the type is stored and the list loads again
 * from page one.
 */
public final class FragmentControlListener implements DynShopDetail.FragmentControl {

	final ShopCommFragment fragment;

	public FragmentControlListener(ShopCommFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getCommData(String type) {
		ShopCommFragment.setType(fragment, type);
		ShopCommFragment.resetPage(fragment, 1);
		ShopCommFragment.reloadFirstPage(fragment, 1);
	}
}
