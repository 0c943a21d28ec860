/*
 * Reload hook for the coupon list's error view. On retry it calls BuyUsefulCoupon.a with values
 * read from the activity and the fixed argument 1, reaching the activity through its handler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyUsefulCoupon;

final class CouponListReloadListener
    implements IReloadDataProgress
{

    public final void reloadData()
    {
        BuyUsefulCoupon.a(host.activity, BuyUsefulCoupon.b(host.activity), 1, BuyUsefulCoupon.c(host.activity), BuyUsefulCoupon.d(host.activity));
    }

    CouponListReloadListener(CouponListHandler couponListHandler)
    {
        host = couponListHandler;
    }

    final CouponListHandler host;
}
