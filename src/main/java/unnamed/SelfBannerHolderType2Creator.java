/*
 * MZHolderCreator for the banner widget; each call returns a new
 * SelfViewBanner.BannerViewHolderType2 bound to the banner this creator was built with.
 */
package unnamed;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.free.self.SelfViewBanner;

/**
 * 自由 bannerholder type2创建者
 *
 *
 */
public final class SelfBannerHolderType2Creator implements MZHolderCreator {
    final SelfViewBanner banner;

    public SelfBannerHolderType2Creator(SelfViewBanner selfViewBanner) {
        banner = selfViewBanner;
    }

    @Override
    public final MZViewHolder createViewHolder() {
        return new SelfViewBanner.BannerViewHolderType2(banner);
    }
}
