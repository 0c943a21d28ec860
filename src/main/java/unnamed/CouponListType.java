/*
 * Captures ArrayList<BuyCouponListVo> as a runtime generic Type through Gson's TypeToken for
 * parsing the coupon list reply.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CouponListType extends TypeToken<ArrayList<BuyCouponListVo>>
{

    CouponListType(CouponListHandler couponListHandler)
    {
        host = couponListHandler;
    }

    final CouponListHandler host;
}
