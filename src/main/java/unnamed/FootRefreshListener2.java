/*
 * Forwards the pull-to-load-more gesture at the foot of a PullDownListView to
 * HotelFilterResultList.requestDetail, passing the held list and the value 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelFilterResultList;

public final class FootRefreshListener2
  implements PullDownListView.OnFootRefreshListener
{
  final HotelFilterResultList list;

  public FootRefreshListener2(HotelFilterResultList list)
  {
    this.list = list;
  }

  @Override
  public final void onFootRefresh()
  {
    HotelFilterResultList.requestDetail(this.list, 1);
  }
}
