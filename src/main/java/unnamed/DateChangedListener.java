/*
 * Copies each date chosen in a DatePicker into the submit activity through its static setters.
 */
package unnamed;

import android.widget.DatePicker;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

public final class DateChangedListener implements DatePicker.OnDateChangedListener{
	public DateChangedListener(DynMsgSubmit5001 _activity){
		activity = _activity;
	}
	@Override
	public void onDateChanged(DatePicker arg0, int year, int month, int dayOfMonth) {
		DynMsgSubmit5001.setYear(activity, year);
		// The month is passed on exactly as DatePicker gives it, where January is 0.
		DynMsgSubmit5001.setMonth(activity, month);
		DynMsgSubmit5001.setDay(activity, dayOfMonth);
	}
	final DynMsgSubmit5001 activity;
}
