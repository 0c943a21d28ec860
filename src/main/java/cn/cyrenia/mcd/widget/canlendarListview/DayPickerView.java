package cn.cyrenia.mcd.widget.canlendarListview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 日历：从本月起逐月纵向排列，点选两天得到入住/离店区间
 */
public class DayPickerView extends RecyclerView {

	public DayPickerView(Context context) {
		this(context, null);
	}

	public DayPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutManager(new LinearLayoutManager(context));
		setVerticalScrollBarEnabled(false);
	}

	public void setController(DatePickerController controller) {
		setAdapter(new SimpleMonthAdapter(getContext(), controller));
	}
}
