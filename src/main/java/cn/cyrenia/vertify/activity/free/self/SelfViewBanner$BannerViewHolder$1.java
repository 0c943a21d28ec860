package cn.cyrenia.vertify.activity.free.self;

import android.view.View;

class SelfViewBanner$BannerViewHolder$1 implements View.OnClickListener
{
  final SelfViewBanner$BannerViewHolder holder;
  final int position;

  SelfViewBanner$BannerViewHolder$1(SelfViewBanner$BannerViewHolder paramBannerViewHolder, int paramInt)
  {
    this.holder = paramBannerViewHolder;
    this.position = paramInt;
  }

  @Override
  public void onClick(View paramView)
  {
    // The position stored when the page was bound selects the gallery item to open.
    holder.banner.setClick(position);
  }
}
