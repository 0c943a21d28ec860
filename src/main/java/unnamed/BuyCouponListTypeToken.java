package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<BuyCouponListVo> as a runtime Type through Gson's TypeToken subclassing, for
 * parsing the "couponItem" node.
 */
final class BuyCouponListTypeToken extends TypeToken<ArrayList<BuyCouponListVo>>
{
	final BuyCouponCardHandler parent;

	BuyCouponListTypeToken(BuyCouponCardHandler parent)
	{
		super();
		this.parent = parent;
	}
}
