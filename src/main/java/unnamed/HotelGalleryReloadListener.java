/*
 * Retry action installed by ResultHandler2 after a failed picture load: shows the gallery's load
 * view again and calls HotelGallery.requestDetail with 1, reaching the gallery through the
 * handler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelGallery;

final class HotelGalleryReloadListener
  implements IReloadDataProgress
{
  final ResultHandler2 handler;

  HotelGalleryReloadListener(ResultHandler2 handler)
  {
    this.handler = handler;
  }

  @Override
  public final void reloadData()
  {
    HotelGallery.getLoad(this.handler.gallery).show(2131361836, true, true, "255");
    HotelGallery.requestDetail(this.handler.gallery, 1);
  }
}
