/*
 * Opens HotelDetail for the tapped hotel and passes its shop id as the hotelId extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelDetail;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

public final class HotelSearchItemClickListener implements AdapterView.OnItemClickListener{
	final HotelSearchHotel activity;

	public HotelSearchItemClickListener(HotelSearchHotel activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
 //点击跳到详情
		Intent intent = new Intent(activity,HotelDetail.class);
		// Rows are offset by one against the stored list, so position 1 opens the first hotel in
		// getItemList.
		intent.putExtra("hotelId", HotelSearchHotel.getItemList(activity).get(position-1).getShopId());
		activity.startActivity(intent);
	}	
}
