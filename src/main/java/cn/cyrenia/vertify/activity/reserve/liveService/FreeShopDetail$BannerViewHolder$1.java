package cn.cyrenia.vertify.activity.reserve.liveService;

import android.view.View;

import unnamed.BannerViewHolder;

public class FreeShopDetail$BannerViewHolder$1 implements View.OnClickListener {
    /**
     * Holds the holder it was made for.
     */
    final BannerViewHolder holder;

    public FreeShopDetail$BannerViewHolder$1(BannerViewHolder holder) {
        this.holder = holder;
    }

    /**
     * A click on the banner page does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
