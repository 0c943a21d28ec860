/*
 * Caches the image, text and score layout views of one hotel row. The constructor stores nothing
 * and sets no field.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Hotel row holder of the filter and search lists.
 */
public final class HotelInfoViewHolder {
	public RemoteImageView hotelImage;
	public TextView titleText, scoreText, scoreDetailText, commentText, addressText, priceNumText, moneyFlagText;
	public LinearLayout scoreLayout;

	/**
	 * The tag argument is unused.
	 */
	public HotelInfoViewHolder(Object tag) {
	}
}
