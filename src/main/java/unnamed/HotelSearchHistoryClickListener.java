/*
 * Runs a new hotel search from a tapped history entry. The entry becomes the keyword, paging
 * restarts at page 1, the request is sent, and the history list and its root view are hidden.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

public final class HotelSearchHistoryClickListener implements AdapterView.OnItemClickListener{
	final HotelSearchHotel activity;

	public HotelSearchHistoryClickListener(HotelSearchHotel activity){
		this.activity = activity;
	}
//历史列表的监听事件
	@Override
	public final void onItemClick(AdapterView<?> adapter, View arg1, int position,
			long arg3) {
		// position 1当时表头，并点击即接受关键字（进行进一步搜索），隐藏本列表

		HotelSearchHotel.setKeyWord(activity, HotelSearchHotel.getItemListHistory(activity).get(position-1));
		// Position is shifted by one, so position 1 uses history entry 0; the page reset makes
		// results start from the first page.
		HotelSearchHotel.resetCurrPage(activity, 1);
		HotelSearchHotel.requestDetail(activity, 1);
		HotelSearchHotel.getListViewHistory(activity).setVisibility(View.GONE);
		HotelSearchHotel.getHistoryRoot(activity).setVisibility(View.GONE);
	}	
}
