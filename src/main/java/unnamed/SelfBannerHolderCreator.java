/*
 * Factory that the banner widget calls through MZHolderCreator to get view holders; each call
 * returns a new SelfViewBanner.BannerViewHolder bound to this banner.
 */
package unnamed;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;

/**
 * 自由 Banner的holder创建者
 *
 *
 */
public final class SelfBannerHolderCreator implements MZHolderCreator {
    final SelfViewBanner banner;

    public SelfBannerHolderCreator(SelfViewBanner selfViewBanner) {
        banner = selfViewBanner;
    }

    @Override
    public final MZViewHolder createViewHolder() {
        return new SelfViewBanner.BannerViewHolder(banner);
    }
}
