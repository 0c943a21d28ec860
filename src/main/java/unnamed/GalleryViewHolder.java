/*
 * Holder for one row of three remote image views; its public fields are set after construction.
 */
package unnamed;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelGalleryAdapter;

public final class GalleryViewHolder{
	public RemoteImageView firstImage;
	public RemoteImageView secondImage;
	public RemoteImageView thirdImage;

	private GalleryViewHolder() {}

	public GalleryViewHolder(HotelGalleryAdapter.FirstImageClick tag) {
		this();
	}
}
