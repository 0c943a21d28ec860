/*
 * Stores each time chosen in a TimePicker into the submit activity's hour and minute. The hour
 * arrives in 24-hour form, 0 to 23.
 */
package unnamed;

import android.widget.TimePicker;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener{
	public TimeChangedListener(DynMsgSubmit5001 _activity){
		activity = _activity;
	}
	@Override
	public void onTimeChanged(TimePicker picker,int hourOfDay, int minute) {
		DynMsgSubmit5001.setHour(activity, hourOfDay);
		DynMsgSubmit5001.setMinute(activity, minute);
	}
	final DynMsgSubmit5001 activity;
}
