/*
 * ViewPager page change listener holding a SpreadMall reference. The interface requires
 * scroll-state, scroll-offset and selection callbacks, so all three are overridden here.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.cyrenia.vertify.activity.appSpread.SpreadMall;

public final class MallPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final SpreadMall mall;

  public MallPageChangeListener(SpreadMall paramSpreadMall)
  {
    this.mall = paramSpreadMall;
  }

  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public final void onPageSelected(int paramInt)
  {
  }
}
