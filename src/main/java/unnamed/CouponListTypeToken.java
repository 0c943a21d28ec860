/*
 * Gives Gson the generic type ArrayList<BuyCouponListVo>, used to parse the "couponItem" node of
 * the discount list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CouponListTypeToken extends TypeToken<ArrayList<BuyCouponListVo>>
{
	final BuyDiscountHandler handler;
	
	CouponListTypeToken(BuyDiscountHandler handler)
	{
		this.handler = handler;
	}
}
