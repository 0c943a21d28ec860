/*
 * Pull-down refresh for HotelGallery: calls resetPage with 1 before requestDetail with 1, so the
 * request sees the page already reset.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelGallery;

public final class RefreshListener2
  implements PullDownListView.OnRefreshListener
{
  final HotelGallery gallery;

  public RefreshListener2(HotelGallery gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void onRefresh()
  {
    HotelGallery.resetPage(this.gallery, 1);
    HotelGallery.requestDetail(this.gallery, 1);
  }
}
