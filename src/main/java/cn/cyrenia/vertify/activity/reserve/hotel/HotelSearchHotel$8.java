package cn.cyrenia.vertify.activity.reserve.hotel;

import android.view.View;

/**
 * The cancel button closes the search screen.
 */
class HotelSearchHotel$8 implements View.OnClickListener {
	
	final HotelSearchHotel host;
	
	HotelSearchHotel$8(HotelSearchHotel hotelsearchhotel) {
		super();
		host = hotelsearchhotel;
	}
	
	@Override
	public void onClick(View v) {
		host.finish();
	}
}
