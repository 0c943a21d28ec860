package cn.cyrenia.vertify.activity.free.self;

import android.view.View;

class SelfViewBanner$BannerViewHolderType2$1 implements View.OnClickListener
{
  final SelfViewBanner$BannerViewHolderType2 holder;
  final int position;

  SelfViewBanner$BannerViewHolderType2$1(SelfViewBanner$BannerViewHolderType2 paramBannerViewHolderType2, int paramInt)
  {
    this.holder = paramBannerViewHolderType2;
    this.position = paramInt;
  }

  @Override
  public void onClick(View paramView)
  {
    // The position captured at bind time is passed to setClick, which looks it up in the gallery
    // list.
    holder.banner.setClick(position);
  }
}
