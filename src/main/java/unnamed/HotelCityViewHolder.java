/*
 * Holder for a row with a title text and a value text, keeping the HotelCityListAdapter passed in.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelCityListAdapter;

public final class HotelCityViewHolder{
	public TextView titleView;
	public TextView valueView;
	final HotelCityListAdapter adapter;

	private HotelCityViewHolder(HotelCityListAdapter adapter){
		this.adapter = adapter;
	}

	public HotelCityViewHolder(HotelCityListAdapter adapter, HotelCityListAccessTag tag){
		this(adapter);
	}
}
