package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.selfViewBannerItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;

import com.squareup.picasso.Picasso;

public class SelfViewBanner$BannerViewHolderType2
  implements MZViewHolder<selfViewBannerItemVo>
{
  private RemoteImageView mImageView;
  private TextView tv_title;
  final SelfViewBanner banner;

  public SelfViewBanner$BannerViewHolderType2(SelfViewBanner paramSelfViewBanner)
  {
    this.banner = paramSelfViewBanner;
  }

  @Override
  public View createView(Context paramContext)
  {
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.self_view_banner_content_type2, null);
    this.mImageView = ((RemoteImageView)localView.findViewById(R.id.iv_cover_type2));
    this.tv_title = ((TextView)localView.findViewById(R.id.tv_title_type2));
    // 0 is View.VISIBLE, so the cover shows even if the layout hides it.
    this.mImageView.setVisibility(0);
    return localView;
  }

  @Override
  public void onBind(Context paramContext, int paramInt, selfViewBannerItemVo paramselfViewBannerItemVo)
  {
    // Unlike the other holder, there is no placeholder, fit or rounding; the error image shows
    // only on failure.
    Picasso.with(this.banner.context).load(paramselfViewBannerItemVo.getPicUrl()).error(R.drawable.img_loading).into(this.mImageView);
    // With "0" the title is gone (8) and the indicator shows; any other value shows the item name
    // instead.
    if ("0".equals(this.banner.selfViewBannerVo.getIsShowTitle()))
    {
      // The indicator belongs to the whole banner, so each bind overwrites the state set by
      // earlier pages.
      this.banner.mzBannerView.setIndicatorVisible(true);
      this.tv_title.setVisibility(8);
    }
    else
    {
      this.banner.mzBannerView.setIndicatorVisible(false);
      this.tv_title.setVisibility(0);
      this.tv_title.setText(paramselfViewBannerItemVo.getName());
    }
    // A listener is rebound each time, so a recycled view opens the item at its current position.
    this.mImageView.setOnClickListener(new SelfViewBanner$BannerViewHolderType2$1(this, paramInt));
  }
}
