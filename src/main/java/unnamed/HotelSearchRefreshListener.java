/*
 * Pull-down refresh for the hotel list; it resets the current page to 1 and requests again, so the
 * reload starts from the first page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

public final class HotelSearchRefreshListener implements PullDownListView.OnRefreshListener {
   final HotelSearchHotel activity;

   public HotelSearchRefreshListener(HotelSearchHotel activity){
	   this.activity = activity;
   }

   @Override
   public final void onRefresh(){
	   HotelSearchHotel.resetCurrPage(activity, 1);
	   HotelSearchHotel.requestDetail(activity, 1);
   }
}
