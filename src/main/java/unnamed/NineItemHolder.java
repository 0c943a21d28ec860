/*
 * Caches the views of two products side by side. The fields ending in 2 mirror the first set one
 * for one, for the second product of the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder of ShopProductFragmentNineAdapter: two products per row.
 */
public final class NineItemHolder {
	public TextView title, rate, moneyFlag, price, soldCount, appointmentView, buyLabel;
	public ImageView image, activityIcon;
	public LinearLayout itemLayout;
	public TextView title2, rate2, moneyFlag2, price2, soldCount2, appointmentView2, buyLabel2;
	public ImageView image2, activityIcon2;
	public LinearLayout itemLayout2;
}
