/*
 * Retry action installed by HotelDetailHandler after a failed detail load: shows the load progress
 * again, then calls HotelDetail.loadDetail with 1, reaching the activity through the handler's
 * field.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;

final class HotelDetailReloadListener
  implements IReloadDataProgress
{
  final HotelDetailHandler handler;

  HotelDetailReloadListener(HotelDetailHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void reloadData()
  {
    HotelDetail.getLoad(this.handler.hotelDetail).show(2131361836, true, true, "255");
    HotelDetail.loadDetail(this.handler.hotelDetail, 1);
  }
}
