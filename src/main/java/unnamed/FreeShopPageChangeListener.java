/*
 * Page-change listener for a ViewPager on the shop detail screen. All three callbacks are empty,
 * so scrolling or selecting a page does no extra work.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;

public final class FreeShopPageChangeListener implements
		ViewPager.OnPageChangeListener {
	
	final FreeShopDetail owner;
	
	public FreeShopPageChangeListener(FreeShopDetail freeShopDetail) {
		owner = freeShopDetail;
	}

	@Override
	public void onPageScrollStateChanged(int ps) {
	}

	@Override
	public void onPageScrolled(int ps, float ro, int poffset) {
	}

	@Override
	public void onPageSelected(int ps) {
	}
}
