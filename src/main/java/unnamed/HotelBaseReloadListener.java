/*
 * Retry action that HotelBaseHandler installs after a failed load. It switches the load view back
 * to loading, then calls HotelBase.requestDetail with 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelBase;

/**
 * 加载失败重新加载的事件
 */
final class HotelBaseReloadListener
	implements IReloadDataProgress
{

	public void reloadData()
	{
		HotelBase.getLoad(handler.hotel).show(2131361836, true, true, "255");
		HotelBase.requestDetail(handler.hotel, 1);
	}

	final HotelBaseHandler handler;

	HotelBaseReloadListener(HotelBaseHandler baseHandler)
	{
		handler = baseHandler;
	}
}
