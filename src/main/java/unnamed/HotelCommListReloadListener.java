/*
 * Retry action that HotelCommListHandler installs after a failed load. It sets the load view back
 * to loading and calls requestDetail with 1, without resetting the page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCommList;

/**
 * 加载失败重新加载的事件
 */
final class HotelCommListReloadListener
	implements IReloadDataProgress
{

	public void reloadData()
	{
		HotelCommList.getLoad(handler.list).show(2131361836, true, true, "255");
		HotelCommList.requestDetail(handler.list, 1);
	}

	final HotelCommListHandler handler;

	HotelCommListReloadListener(HotelCommListHandler commListHandler)
	{
		handler = commListHandler;
	}
}
