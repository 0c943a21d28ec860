/*
 * Page change listener for a SelfViewBanner's ViewPager whose three callbacks are empty, so
 * attaching it changes nothing about paging; it only keeps a reference to the banner.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;

/**
 * 自由 bannerpagechange 监听器
 *
 *
 */
public final class SelfBannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final SelfViewBanner banner;

    public SelfBannerPageChangeListener(SelfViewBanner selfViewBanner) {
        banner = selfViewBanner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int pos) {
    }

}
