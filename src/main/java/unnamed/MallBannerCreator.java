/*
 * Holder factory for the mall banner widget. Each createViewHolder call returns a new
 * MallBannerViewHolder, so holders are never reused across calls.
 */
package unnamed;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.appSpread.SpreadMall;

public final class MallBannerCreator
  implements MZHolderCreator
{
  final SpreadMall mall;
  public MallBannerCreator(SpreadMall paramSpreadMall) {
    this.mall = paramSpreadMall;
  }

  @Override
  public final MZViewHolder createViewHolder()
  {
    return new MallBannerViewHolder();
  }
}
