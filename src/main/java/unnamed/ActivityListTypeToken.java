/*
 * Supplies Gson with the generic type ArrayList<BuyDiscountActVo>, which BuyDiscountHandler uses
 * to parse the "activeItem" list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyDiscountActVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ActivityListTypeToken extends TypeToken<ArrayList<BuyDiscountActVo>>
{
	final BuyDiscountHandler handler;
	
	ActivityListTypeToken(BuyDiscountHandler handler)
	{
		this.handler = handler;
	}
}
