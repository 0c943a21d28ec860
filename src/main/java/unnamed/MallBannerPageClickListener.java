/*
 * Page click listener for the mall banner widget. Taps on a banner image are handled by the
 * BannerClick listener that MallBannerViewHolder attaches in onBind.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.vertify.activity.appSpread.SpreadMall;

public final class MallBannerPageClickListener
  implements MZBannerView.BannerPageClickListener
{
  final SpreadMall mall;

  public MallBannerPageClickListener(SpreadMall paramSpreadMall)
  {
    this.mall = paramSpreadMall;
  }

  @Override
  public final void onPageClick(View paramView, int paramInt)
  {
  }
}
