/*
 * Caches the views of one room type row in the hotel detail list, including the recommend and sold
 * out marks. The constructor keeps neither argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelDetailAdapter;

/**
 * Room type row holder of the hotel detail list.
 */
public final class GroupViewHolder {
	public RemoteImageView roomImage;
	public TextView titleText, areaText, priceNumText, retailPriceText, bedTypeText, windowTypeText, imageCountText, recommendText, moneyFlagText;
	public ImageView recommendImage, soldOutImage;

	/**
	 * The tag argument is unused.
	 */
	public GroupViewHolder(HotelDetailAdapter adapter, Object tag) {
	}
}
