/*
 * Public view slots for one card row, null until assigned from outside; beyond the list-row holder
 * it adds useTimeText, roundImage, frame and divider.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder of ShopProductFragmentCardAdapter.
 */
public final class ShopProductCardViewHolder {
	public TextView titleText, rateText, moneyText, priceText, soldText, useTimeText, extraText;
	public ImageView image, roundImage, activityIcon;
	public LinearLayout itemLayout, frame;
	public View divider;

	// The argument is not used.
	public ShopProductCardViewHolder(Object unused) {
	}
}
