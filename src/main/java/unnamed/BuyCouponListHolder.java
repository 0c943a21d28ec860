/*
 * Plain holder for one coupon row's views, tied to the adapter that created it; its public fields
 * are set and read by code outside this class.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;

/**
 * Holder for one coupon row's views.
 */
public final class BuyCouponListHolder {
    public TextView priceText;
    public TextView conditionText;
    public TextView titleText;
    public TextView timeText;
    public TextView actionText;
    public TextView flagText;
    public LinearLayout statusLayout;
    public LinearLayout badgeLayout;
    public LinearLayout actionLayout;
    final BuyCouponListAdapter adapter;

    public BuyCouponListHolder(BuyCouponListAdapter adapter) {
        this.adapter = adapter;
    }
}
