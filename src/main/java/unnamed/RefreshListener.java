/*
 * Pull-down refresh for HotelFilterResultList: calls resetCurrPage with 1 before requestDetail
 * with 1, so the request sees the page already reset.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelFilterResultList;

public final class RefreshListener
  implements PullDownListView.OnRefreshListener
{
  final HotelFilterResultList list;

  public RefreshListener(HotelFilterResultList list)
  {
    this.list = list;
  }

  @Override
  public final void onRefresh()
  {
    HotelFilterResultList.resetCurrPage(this.list, 1);
    HotelFilterResultList.requestDetail(this.list, 1);
  }
}
