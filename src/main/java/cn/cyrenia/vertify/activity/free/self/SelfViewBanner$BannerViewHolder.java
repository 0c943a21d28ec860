package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.selfViewBannerItemVo;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;

import com.squareup.picasso.Picasso;

public class SelfViewBanner$BannerViewHolder
  implements MZViewHolder<selfViewBannerItemVo>
{
  private ImageView mImageView;
  private TextView tv_title;
  final SelfViewBanner banner;

  public SelfViewBanner$BannerViewHolder(SelfViewBanner paramSelfViewBanner)
  {
    this.banner = paramSelfViewBanner;
  }

  @Override
  public View createView(Context paramContext)
  {
    // Inflated without a parent; the banner adds the view to its own container.
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.self_view_banner_content, null);
    this.mImageView = ((ImageView)localView.findViewById(R.id.iv_cover));
    this.tv_title = ((TextView)localView.findViewById(R.id.tv_title));
    return localView;
  }

  @Override
  public void onBind(Context paramContext, int paramInt, selfViewBannerItemVo paramselfViewBannerItemVo)
  {
    // The placeholder shows while loading and also replaces a failed image; corners are rounded
    // with radius 8.
    Picasso.with(this.banner.context).load(paramselfViewBannerItemVo.getPicUrl()).error(R.drawable.img_loading).placeholder(R.drawable.img_loading).fit().centerCrop().transform(new RoundTransform(8)).into(this.mImageView);
    // A title value of "0" hides the title and shows the indicator; any other value, including
    // null, shows the title and hides the indicator.
    if ("0".equals(this.banner.selfViewBannerVo.getIsShowTitle()))
    {
      // This toggles the indicator on the shared banner, so the page bound last decides its state
      // for all pages.
      this.banner.mzBannerView.setIndicatorVisible(true);
      this.tv_title.setVisibility(8);
    }
    else
    {
      this.banner.mzBannerView.setIndicatorVisible(false);
      this.tv_title.setVisibility(0);
      this.tv_title.setText(paramselfViewBannerItemVo.getName());
    }
    // A new listener is set on every bind, so a reused view always opens its current position.
    this.mImageView.setOnClickListener(new SelfViewBanner$BannerViewHolder$1(this, paramInt));
  }
}
