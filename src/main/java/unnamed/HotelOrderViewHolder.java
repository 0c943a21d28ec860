/*
 * Caches the text, button and layout views of one hotel order row, so a recycled row can be filled
 * again. It has no constructor logic.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder of the hotel order list.
 */
public final class HotelOrderViewHolder {
	public TextView shopNameView, refundStatusView, stateView, roomTypeView, breakfastView, cancelTypeView, startDateView, startWeekDayView,
			endDateView, endWeekDayView, nightNumView, noticeView;
	public Button cancelButton, secondaryButton, primaryButton;
	public LinearLayout detailLayout, noticeLayout;
}
