/*
 * Retry action that HotelCityListHandler installs after a failed load. It returns the load view to
 * its loading state and calls HotelCityList.loadDetail with 1 again.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCityList;

/**
 * 加载失败重新加载的事件
 */
final class HotelCityListReloadListener
	implements IReloadDataProgress
{

	public void reloadData()
	{
		HotelCityList.getLoad(handler.cityList).show(2131361836, true, true, "255");
		HotelCityList.loadDetail(handler.cityList, 1);
	}

	final HotelCityListHandler handler;

	HotelCityListReloadListener(HotelCityListHandler cityListHandler)
	{
		handler = cityListHandler;
	}
}
