package cn.cyrenia.vertify.activity.reserve.hotel;

import android.view.View;

import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * Tapping the search box reloads the history from storage and shows the history panel.
 */
class HotelSearchHotel$2 implements View.OnClickListener {
	
	final HotelSearchHotel host;
	
	HotelSearchHotel$2(HotelSearchHotel hotelsearchhotel) {
		super();
		host = hotelsearchhotel;
	}
	
	@Override
	public void onClick(View v) {
		// The list is cleared first so that entries are not added twice on each tap.
		HotelSearchHotel.getItemListHistory(host).clear();
		host.hotelSearcgHistory = HotelSearchHotel.getInfoHelpler(host).getHotelSearcgHistory();
		// Nothing is stored before the first search, as in initWidget.
		if (StringUtil.isNull(host.hotelSearcgHistory)) {
			return;
		}
		for (int i = 0; i < host.hotelSearcgHistory.split(",").length; i++) {
			HotelSearchHotel.getItemListHistory(host).add(host.hotelSearcgHistory.split(",")[i]);
		}
		HotelSearchHotel.getListViewHistory(host).setVisibility(View.VISIBLE);
		if (host.adapter_history == null) {
			
		}else {
			host.adapter_history.notifyDataSetChanged();
		}
		HotelSearchHotel.getHistoryRoot(host).setVisibility(View.VISIBLE);
	}
}
