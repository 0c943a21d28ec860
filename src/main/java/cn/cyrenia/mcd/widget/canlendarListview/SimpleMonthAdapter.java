/*
 * Provides the month list for the calendar and holds the selected range. Each row is a
 * SimpleMonthView, and this adapter listens for its day taps. A tap updates the one SelectedDays
 * instance that every month view shares, then redraws all rows so the highlighting stays
 * consistent across months.
 */
package cn.cyrenia.mcd.widget.canlendarListview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * 日历的月份列表：第0项为本月，最后一项为getMaxYear()年的12月；记录选中的区间
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> implements SimpleMonthView.OnDayClickListener {

	private final Context context;
	private final DatePickerController controller;
	/**
	 * Captured when the adapter is built; position 0 is always that month, even if the date later
	 * changes.
	 */
	private final Calendar firstMonth = Calendar.getInstance();
	/**
	 * The same object is handed to every month view, so a change here shows in all of them once
	 * they are redrawn.
	 */
	private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<CalendarDay>();

	public SimpleMonthAdapter(Context context, DatePickerController controller) {
		this.context = context;
		this.controller = controller;
	}

	@Override
	public int getItemCount() {
		// Counts from the current month to December of the max year. For example, if now is March
		// 2024 (MONTH 2) and the max year is 2025, the result is 12 + 12 − 2 = 22 months.
		int months = (controller.getMaxYear() - firstMonth.get(Calendar.YEAR)) * 12 + 12 - firstMonth.get(Calendar.MONTH);
		// A max year earlier than the current year gives an empty list instead of a negative
		// count.
		return Math.max(months, 0);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		SimpleMonthView view = new SimpleMonthView(context);
		view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setOnDayClickListener(this);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		int month = firstMonth.get(Calendar.MONTH) + position;
		// Month overflow rolls into later years; for example, a first month of November (10) at
		// position 3 gives 13, which is February (1) of the next year.
		holder.monthView.setMonth(firstMonth.get(Calendar.YEAR) + month / 12, month % 12, selectedDays);
	}

	/** 第一次点选为入住日；再点选一个更晚的日期为离店日，区间选定；早于入住日则重新作为入住日 */
	@Override
	public void onDayClick(SimpleMonthView view, CalendarDay day) {
		controller.onDayOfMonthSelected(day.getYear(), day.getMonth(), day.getDay());
		CalendarDay first = selectedDays.getFirst();
		// A new check-in is started when nothing is picked yet, when a full range already exists,
		// or when the tapped day is the same as or earlier than the check-in day.
		if (first == null || selectedDays.getLast() != null || day.compareTo(first) <= 0) {
			selectedDays.setFirst(day);
			selectedDays.setLast(null);
		} else {
			selectedDays.setLast(day);
			controller.onDateRangeSelected(selectedDays);
			controller.onSelectFinish();
		}
		// Redraws every month, since the range can span several month views.
		notifyDataSetChanged();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		final SimpleMonthView monthView;

		ViewHolder(SimpleMonthView monthView) {
			super(monthView);
			this.monthView = monthView;
		}
	}

	/** 一天，month从0开始 */
	public static class CalendarDay implements Comparable<CalendarDay> {
		private final int year;
		private final int month;
		private final int day;

		public CalendarDay(int year, int month, int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}

		public int getYear() {
			return year;
		}

		public int getMonth() {
			return month;
		}

		public int getDay() {
			return day;
		}

		@Override
		public int compareTo(CalendarDay other) {
			// Maps a date to (year·12 + month)·31 + day. Day is never above 31, so this keeps
			// calendar order: Jan 31 gives 0·31 + 31 = 31 and Feb 1 gives 1·31 + 1 = 32. A result
			// of 0 means the same date.
			return (year * 12 + month) * 31 + day - ((other.year * 12 + other.month) * 31 + other.day);
		}
	}

	/** 选中的区间：入住日与离店日 */
	public static class SelectedDays<K> {
		private K first;
		private K last;

		public K getFirst() {
			return first;
		}

		public void setFirst(K first) {
			this.first = first;
		}

		public K getLast() {
			return last;
		}

		public void setLast(K last) {
			this.last = last;
		}
	}
}
