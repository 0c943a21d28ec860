/*
 * Retry callback that HotelSearchHandler sets on the loading view after a failed reply; it shows
 * the loader again and repeats requestDetail with 1 without a page reset.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

final class HotelSearchReloadListener implements
		IReloadDataProgress {
	final HotelSearchHandler handler;

	HotelSearchReloadListener(HotelSearchHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void reloadData()
	{
		HotelSearchHotel.getLoad(handler.activity).show(R.string.loading,true,true,"255");
		
		HotelSearchHotel.requestDetail(handler.activity, 1);
	}
}
