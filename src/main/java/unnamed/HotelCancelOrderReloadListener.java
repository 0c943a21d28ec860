/*
 * Retry action that HotelCancelOrderHandler installs after a failed detail load. It shows the
 * loading state again and calls requestDetail with 2, the same number as the handler's detail
 * case.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCancelOrder;

/**
 * 加载失败重新加载的事件
 */
final class HotelCancelOrderReloadListener
	implements IReloadDataProgress
{

	public void reloadData()
	{
		HotelCancelOrder.getLoad(handler.cancelOrder).show(2131361836, true, true, "255");
		HotelCancelOrder.requestDetail(handler.cancelOrder, 2);
	}

	final HotelCancelOrderHandler handler;

	HotelCancelOrderReloadListener(HotelCancelOrderHandler cancelOrderHandler)
	{
		handler = cancelOrderHandler;
	}
}
