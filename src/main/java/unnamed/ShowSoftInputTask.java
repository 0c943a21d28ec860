/*
 * Timer task that asks the input method to show the soft keyboard for the search box of
 * HotelSearchHotel; run is called on the timer's thread, and flags 0 means no extra show options.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

import java.util.TimerTask;

public final class ShowSoftInputTask extends TimerTask{
	final HotelSearchHotel activity;

	public ShowSoftInputTask(HotelSearchHotel activity){
		this.activity = activity;
	}
	@Override
	public final void run() {
		InputMethodManager inputManager = (InputMethodManager) HotelSearchHotel.getEtSearch(activity).getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(HotelSearchHotel.getEtSearch(activity), 0);
	}
}
