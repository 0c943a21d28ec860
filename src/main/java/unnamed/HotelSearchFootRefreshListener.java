/*
 * Loads more hotel results when the list footer is pulled by calling requestDetail without a page
 * reset, unlike HotelSearchRefreshListener, which resets to page 1 first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

public final class HotelSearchFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	final HotelSearchHotel activity;

	public HotelSearchFootRefreshListener(HotelSearchHotel activity){
		this.activity = activity;
	}

	@Override
	public final void onFootRefresh(){
		
		HotelSearchHotel.requestDetail(activity, 1);
		
	}
}
