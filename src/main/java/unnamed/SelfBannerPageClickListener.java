/*
 * Banner page click listener whose onPageClick is empty, so a tap on a page triggers no action
 * here; it only keeps the banner it was made for.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;

/**
 * 自由 bannerpageclick 监听器
 *
 *
 */
public final class SelfBannerPageClickListener implements MZBannerView.BannerPageClickListener {
    final SelfViewBanner banner;

    public SelfBannerPageClickListener(SelfViewBanner selfViewBanner) {
        banner = selfViewBanner;
    }

    @Override
    public final void onPageClick(View view, int position) {
    }
}
