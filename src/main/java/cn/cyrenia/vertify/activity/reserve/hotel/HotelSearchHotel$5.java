package cn.cyrenia.vertify.activity.reserve.hotel;

import android.view.View;

/**
 * Clears the stored history and the list shown on screen.
 */
class HotelSearchHotel$5 implements View.OnClickListener {
	
	final HotelSearchHotel host;
	
	HotelSearchHotel$5(HotelSearchHotel hotelsearchhotel) {
		super();
		host = hotelsearchhotel;
	}
	
	@Override
	public void onClick(View v) {
		HotelSearchHotel.getInfoHelpler(host).setHotelSearcgHistory("");
		HotelSearchHotel.getItemListHistory(host).clear();
		// adapter_history is null when there was no history at start, and then there is nothing to
		// refresh.
		if (host.adapter_history == null) {
			return;
			
		}
		host.adapter_history.notifyDataSetChanged();
	}
}
