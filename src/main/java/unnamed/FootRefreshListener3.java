/*
 * Forwards the foot refresh gesture of a PullDownListView to HotelGallery.requestDetail with the
 * held gallery and 1, without the page reset that RefreshListener2 does first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelGallery;

public final class FootRefreshListener3
  implements PullDownListView.OnFootRefreshListener
{
  final HotelGallery gallery;

  public FootRefreshListener3(HotelGallery gallery)
  {
    this.gallery = gallery;
  }

  @Override
  public final void onFootRefresh()
  {
    HotelGallery.requestDetail(this.gallery, 1);
  }
}
