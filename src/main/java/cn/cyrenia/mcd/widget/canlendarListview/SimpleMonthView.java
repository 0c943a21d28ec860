/*
 * Draws one month on a Canvas: a title, a Sunday-first weekday row and a seven-column grid of
 * days. setMonth works out the weekday of the 1st and the number of days. onMeasure, onDraw and
 * onTouchEvent all map day numbers to grid cells through the same index, firstWeekDay + day − 1.
 * Days are coloured from the shared SelectedDays, and taps on days that are not past go to the
 * listener.
 */
package cn.cyrenia.mcd.widget.canlendarListview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * 一个月的日历：月份标题、星期行、日期格；今天以前的日期不可选，选中区间着色
 */
public class SimpleMonthView extends View {

	public interface OnDayClickListener {
		void onDayClick(SimpleMonthView view, SimpleMonthAdapter.CalendarDay day);
	}

	/**
	 * Begins with Sunday, so that column 0 matches DAY_OF_WEEK − 1 in setMonth.
	 */
	private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	/**
	 * Sizes in dp turned into pixels: 44 dp per day row, and a 64 dp header for the title and
	 * weekday row.
	 */
	private final int rowHeight, headerHeight;
	private int year, month, firstWeekDay, daysInMonth;
	private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
	private OnDayClickListener listener;

	public SimpleMonthView(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density;
		rowHeight = (int) (44 * density);
		headerHeight = (int) (64 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnDayClickListener(OnDayClickListener listener) {
		this.listener = listener;
	}

	/** month从0开始 */
	public void setMonth(int year, int month, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
		this.year = year;
		this.month = month;
		this.selectedDays = selectedDays;
		Calendar c = Calendar.getInstance();
		// clear() resets the time fields, so the date really falls on the 1st of the month.
		c.clear();
		c.set(year, month, 1);
		// 0 means Sunday and 6 means Saturday; it is the column of the 1st.
		firstWeekDay = c.get(Calendar.DAY_OF_WEEK) - 1;
		daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		requestLayout();
		invalidate();
	}

	private int rows() {
		// Ceiling of the cells used divided by 7; for example, a 31-day month starting on Friday
		// (5) needs (5 + 31 + 6) / 7 = 6 rows.
		return (firstWeekDay + daysInMonth + 6) / 7;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width comes from the spec as given, and the height grows with the number of week
		// rows.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), headerHeight + rows() * rowHeight);
	}

	private boolean isPast(SimpleMonthAdapter.CalendarDay day) {
		Calendar now = Calendar.getInstance();
		// Compares with today's date, so today is selectable and only earlier days count as past.
		return day.compareTo(new SimpleMonthAdapter.CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))) < 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getWidth() / 7f;
		paint.setTextSize(16 * density);
		paint.setColor(Color.parseColor("#333333"));
		// The title and the weekday labels use fixed baselines at 26 dp and 54 dp inside the 64 dp
		// header.
		canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, 26 * density, paint);
		paint.setTextSize(13 * density);
		paint.setColor(Color.parseColor("#999999"));
		for (int i = 0; i < 7; i++) {
			canvas.drawText(WEEK[i], cell * i + cell / 2, 54 * density, paint);
		}
		// The view can draw before setMonth gives it the shared selection, so a null selection is
		// treated as nothing picked.
		SimpleMonthAdapter.CalendarDay first = selectedDays == null ? null : selectedDays.getFirst();
		SimpleMonthAdapter.CalendarDay last = selectedDays == null ? null : selectedDays.getLast();
		paint.setTextSize(15 * density);
		for (int d = 1; d <= daysInMonth; d++) {
			int index = firstWeekDay + d - 1;
			// Cell column is index % 7 and row is index / 7; for example, day 10 with firstWeekDay
			// 5 gives index 14, so column 0 of row 2.
			float x = cell * (index % 7), y = headerHeight + rowHeight * (index / 7);
			SimpleMonthAdapter.CalendarDay day = new SimpleMonthAdapter.CalendarDay(year, month, d);
			// The check-in and check-out days get the solid colour and white text; the days
			// strictly between them get the lighter fill.
			boolean end = (first != null && day.compareTo(first) == 0) || (last != null && day.compareTo(last) == 0);
			boolean between = first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
			if (end || between) {
				paint.setColor(Color.parseColor(end ? "#F85F4F" : "#FDD8D4"));
				canvas.drawRect(x, y, x + cell, y + rowHeight, paint);
			}
			// Past days are greyed, but an end of the range keeps its white text either way.
			paint.setColor(end ? Color.WHITE : Color.parseColor(isPast(day) ? "#CCCCCC" : "#333333"));
			canvas.drawText(String.valueOf(d), x + cell / 2, y + rowHeight / 2f + 5 * density, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null && event.getY() >= headerHeight && getWidth() > 0) {
			// Reverses the drawing layout: the row comes from y below the header and the column
			// from x scaled to 7 columns. The result is the same cell index used in onDraw.
			int index = (int) ((event.getY() - headerHeight) / rowHeight) * 7 + (int) (event.getX() * 7 / getWidth());
			int d = index - firstWeekDay + 1;
			// Taps on the empty cells before the 1st or after the last day give an out-of-range
			// day and are ignored.
			if (d >= 1 && d <= daysInMonth) {
				SimpleMonthAdapter.CalendarDay day = new SimpleMonthAdapter.CalendarDay(year, month, d);
				if (!isPast(day)) {
					listener.onDayClick(this, day);
				}
			}
		}
		// Returns true for every event, so the view keeps getting the stream through to ACTION_UP.
		return true;
	}
}
