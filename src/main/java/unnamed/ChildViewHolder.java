/*
 * Caches the text and layout views of one price plan row in the hotel detail list. The constructor
 * stores neither argument and sets no field.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelDetailAdapter;

/**
 * Price plan row holder of the hotel detail list.
 */
public final class ChildViewHolder {
	public TextView priceNameText, breakfastText, cancelText, priceText, payTypeText, orderButtonText, moneyFlagText;
	public LinearLayout orderLayout;
	public RelativeLayout rootLayout;

	/**
	 * The tag argument is unused.
	 */
	public ChildViewHolder(HotelDetailAdapter adapter, Object tag) {
	}
}
