/*
 * Converts the two thumbs of the price SeekRangeBar into low and high prices on
 * HotelFilterResultList and writes the range label.
 */
package unnamed;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.widget.SeekRangeBar;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelFilterResultList;

public final class SeekChangeListener
  implements SeekRangeBar.OnSeekBarChangeListener
{
  final HotelFilterResultList list;

  public SeekChangeListener(HotelFilterResultList list)
  {
    this.list = list;
  }

  @Override
  public final void onProgressChanged(SeekRangeBar bar, double lowProgress, double highProgress)
  {
    // every 4.5 units of the bar are one price step of 50; above 90 the upper price is unlimited
    HotelFilterResultList.setLowPrice(this.list, 50 * (int)(lowProgress / 4.5D));
    HotelFilterResultList.setHighPrice(this.list, 50 * (int)(highProgress / 4.5D));
    // At exactly 90 the label still shows a price of 1000; only values above 90 print 不限.
    HotelFilterResultList.getPriceRangeView(this.list).setText(new StringBuilder().append(YYGYContants.moneyFlag).append(HotelFilterResultList.getLowPrice(this.list)).append("-").append(highProgress > 90.0D ? "不限" : YYGYContants.moneyFlag + HotelFilterResultList.getHighPrice(this.list)).toString());
  }
}
