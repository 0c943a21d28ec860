/*
 * Builds and fills one mall banner page. createView inflates the item layout, caches its child
 * views and hides the price row. onBind then loads the banner's picture into the cached image and
 * attaches a SpreadMall.BannerClick carrying this holder, the banner data and the context.
 * createView must run before onBind, since onBind uses the image view that createView caches.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadMallBannerVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.appSpread.SpreadMall;

public final class MallBannerViewHolder
  implements MZViewHolder
{
  private ImageView badgeImage;
  private RemoteImageView bannerImage;
  private ImageView iconImage;
  private LinearLayout priceLayout;
  private TextView subtitleText;
  private TextView titleText;

  MallBannerViewHolder()
  {
  }

  @Override
  public final void onBind(Context paramContext, int paramInt, Object paramObject)
  {
    // The bound object must be a SpreadMallBannerVo; any other type throws ClassCastException
    // here.
    final SpreadMallBannerVo localRecommandVo = (SpreadMallBannerVo)paramObject;
    this.bannerImage.setImageUrl(localRecommandVo.getGalleryPicUrl());
    this.bannerImage.setOnClickListener(new SpreadMall.BannerClick(this, localRecommandVo, paramContext));
  }

  @Override
  public final View createView(Context paramContext)
  {
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.spread_mall_banner_item, null);
    this.bannerImage = ((RemoteImageView)localView.findViewById(R.id.iv_banner));
    this.badgeImage = ((ImageView)localView.findViewById(R.id.iv_badge));
    this.iconImage = ((ImageView)localView.findViewById(R.id.iv_icon));
    this.titleText = ((TextView)localView.findViewById(R.id.tv_title));
    this.subtitleText = ((TextView)localView.findViewById(R.id.tv_subtitle));
    this.priceLayout = ((LinearLayout)localView.findViewById(R.id.ll_price));
    // Banner pages show no price, so the price row is hidden as soon as the view is built.
    this.priceLayout.setVisibility(View.GONE);
    return localView;
  }
}
