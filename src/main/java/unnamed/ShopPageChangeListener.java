/*
 * Keeps the shop page's scroll layout tied to the visible tab. When a ViewPager page is selected,
 * the item at that index in the screen's list becomes the helper's current scrollable container;
 * the scroll-state and scroll-offset callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableHelper;
import cn.cyrenia.vertify.activity.free.dyn.DynShopDetail;

public final class ShopPageChangeListener implements ViewPager.OnPageChangeListener {
    final DynShopDetail shop;

    public ShopPageChangeListener(DynShopDetail shop) {
        this.shop = shop;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int arg0) {
        // The list entry at the selected index must implement ScrollableContainer or the cast
        // fails, and list order must match page order.
        DynShopDetail.getScrollLayout(shop).getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) DynShopDetail.getList(shop).get(arg0));
    }
}
