/*
 * Ends the city picker. On a tap it reads the city at that position from HotelCityList's item list
 * and hands it back as the activity result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelCityList;

public final class HotelCityItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	public HotelCityItemClickListener(HotelCityList hotelcitylist)
	{
		cityList = hotelcitylist;
	}

	/**
	 * Returns the tapped city's id and name to the caller with RESULT_OK and closes the list.
	 */
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Intent intent = new Intent();
		// The position i indexes getItemList directly, so that list must keep the same order as
		// the adapter's rows. The "cityCode" extra carries getCityId.
		intent.putExtra("cityCode",HotelCityList.getItemList(cityList).get(i).getCityId());
		intent.putExtra("cityName",HotelCityList.getItemList(cityList).get(i).getCityName());
		cityList.setResult(Activity.RESULT_OK, intent);
		cityList.finish();
	}

	final HotelCityList cityList;
}
