/*
 * Handles a coupon pick from the coupon list adapter. It builds a result Intent with the chosen
 * coupon's id and title and two position values read from the activity, returns it with result
 * code 1 and closes the screen. The product-detail callback does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.vertify.activity.buy.BuyUsefulCoupon;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;

public final class CouponClickListener implements BuyCouponListAdapter.onClickGetCoupon
{

    public CouponClickListener(BuyUsefulCoupon buyUsefulCoupon)
    {
        activity = buyUsefulCoupon;
    }

    public final void onclickGetCoupon(int i, String s)
    {
        Intent intent = new Intent();
        // i indexes the list from BuyUsefulCoupon.e directly with no offset, so it must be a valid
        // position in that list.
        intent.putExtra("couponId", BuyUsefulCoupon.e(activity).get(i).getCouponId());
        intent.putExtra("groupPosition", BuyUsefulCoupon.f(activity));
        intent.putExtra("childPosition", BuyUsefulCoupon.g(activity));
        intent.putExtra("couponTitle", BuyUsefulCoupon.e(activity).get(i).getCouponTitle());
        // The calling screen gets result code 1 with this Intent in onActivityResult after
        // finish() closes this screen.
        activity.setResult(1, intent);
        activity.finish();
    }

    public final void getCouponDetailProduct(int i)
    {
    }

    final BuyUsefulCoupon activity;
}
