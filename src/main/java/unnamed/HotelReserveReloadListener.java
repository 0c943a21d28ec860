/*
 * Retry callback for the loading view of HotelReserveHotel; it shows the loading state again and
 * calls requestDetail with 1, the code that HotelReserveHandler uses for price details.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelReserveHotel;

final class HotelReserveReloadListener implements
		IReloadDataProgress {
	final HotelReserveHandler handler;

	HotelReserveReloadListener(HotelReserveHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void reloadData()
	{
		HotelReserveHotel.getLoad(handler.activity).show(R.string.loading,true,true,"255");
		
		HotelReserveHotel.requestDetail(handler.activity, 1);
	}
}
