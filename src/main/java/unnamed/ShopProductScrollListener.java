/*
 * Loads the next product page when the list comes to rest with its last item visible; onScroll
 * records the figures that onScrollStateChanged compares.
 */
package unnamed;

import android.widget.AbsListView;

import cn.cyrenia.vertify.activity.free.dyn.ShopProductFragment;

public final class ShopProductScrollListener implements AbsListView.OnScrollListener{
	final ShopProductFragment fragment;
	
	public ShopProductScrollListener(ShopProductFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: first visible 12, 8 visible, 20 total gives last index 20, equal to the total,
		// so a request is made once scrolling is idle.
		if (ShopProductFragment.getLastIndex(fragment) == ShopProductFragment.getTotalIndex(fragment)
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			ShopProductFragment.requestDetail(fragment, 1);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ShopProductFragment.setLastIndex(fragment, firstVisibleItem + visibleItemCount);
		ShopProductFragment.setTotalIndex(fragment, totalItemCount);
		
	}
}
