/*
 * Retry action installed by RequestHandler after a failed search: shows the list's load progress
 * again and calls HotelFilterResultList.requestDetail with 1, reaching the list through the
 * handler's field.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelFilterResultList;

final class HotelFilterReloadListener
  implements IReloadDataProgress
{
  final RequestHandler handler;

  HotelFilterReloadListener(RequestHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void reloadData()
  {
    HotelFilterResultList.getLoadProgress(this.handler.list).show(2131361836, true, true, "255");
    HotelFilterResultList.requestDetail(this.handler.list, 1);
  }
}
