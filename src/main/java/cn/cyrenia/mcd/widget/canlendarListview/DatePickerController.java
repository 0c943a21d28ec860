/*
 * Callbacks from the calendar adapter for a single day tap, a completed range and the end of
 * selection.
 */
package cn.cyrenia.mcd.widget.canlendarListview;

/**
 * 日历选择的回调：单日点击、选定入住/离店区间、区间选择完成
 */
public interface DatePickerController {

	/** 日历显示到该年年底 */
	int getMaxYear();

	/** month从0开始 */
	void onDayOfMonthSelected(int year, int month, int day);

	/**
	 * Called with the adapter's own, still mutable, selection object.
	 */
	void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

	void onSelectFinish();
}
