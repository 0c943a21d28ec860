/*
 * On each scroll of a RecyclerView whose first child is a SimpleMonthView, stores the vertical
 * change in the DayPickerView and copies its current scroll state into the previous one.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import cn.cyrenia.mcd.widget.canlendarListview.DayPickerView;
import cn.cyrenia.mcd.widget.canlendarListview.SimpleMonthView;

public class DayPickerScrollListener extends RecyclerView.OnScrollListener {
    
    final DayPickerView dayPicker;
    
    public DayPickerScrollListener(final DayPickerView dayPicker) {
		super();
		this.dayPicker = dayPicker;
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);
		SimpleMonthView child = (SimpleMonthView) view.getChildAt(0);
		// Before any child is attached there is nothing to record, so the picker's fields stay
		// unchanged.
		if (child == null) {
			return;
		}
		
		dayPicker.mPreviousScrollPosition = dy;
		dayPicker.mPreviousScrollState = dayPicker.mCurrentScrollState;
	}
}
