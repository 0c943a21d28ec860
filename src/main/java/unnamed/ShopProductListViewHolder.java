/*
 * Public view slots for one list row, null until assigned from outside; unlike the card holder it
 * has tagIcon and no divider or frame.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder of ShopProductFragmentListAdapter.
 */
public final class ShopProductListViewHolder {
	public TextView titleText, rateText, moneyText, priceText, soldText, extraText;
	public ImageView image, tagIcon, activityIcon;
	public LinearLayout itemLayout;

	// The argument is not used.
	public ShopProductListViewHolder(Object unused) {
	}
}
