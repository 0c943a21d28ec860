/*
 * Displays a calendar as a vertical RecyclerView of months. setController installs a
 * SimpleMonthAdapter bound to the given controller. A DayPickerScrollListener is attached to
 * record the scroll position and state.
 */
package cn.cyrenia.mcd.widget.canlendarListview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.DayPickerScrollListener;

/**
 * 日历：从本月起逐月纵向排列，点选两天得到入住/离店区间
 */
public class DayPickerView extends RecyclerView {

	/** 滚动记录，由DayPickerScrollListener更新 */
	public long mPreviousScrollPosition;
	public int mPreviousScrollState = 0;
	public int mCurrentScrollState = 0;

	public DayPickerView(Context context) {
		// Delegating with a null AttributeSet keeps both constructors going through the same
		// setup.
		this(context, null);
	}

	public DayPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutManager(new LinearLayoutManager(context));
		setVerticalScrollBarEnabled(false);
		addOnScrollListener(new DayPickerScrollListener(this));
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// Records the newest scroll state after the superclass has handled the change.
		mCurrentScrollState = state;
	}

	public void setController(DatePickerController controller) {
		// Creates a new adapter on each call, so any range already picked is lost.
		setAdapter(new SimpleMonthAdapter(getContext(), controller));
	}
}
