/*
 * Captures ArrayList<BuyOrderVo> as a runtime Type through Gson's TypeToken subclassing, keeping
 * the given BuyOrderListHolder.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyOrderListTypeToken extends TypeToken<ArrayList<BuyOrderVo>>
{
	final BuyOrderListHolder owner;

	BuyOrderListTypeToken(BuyOrderListHolder owner)
	{
		super();
		this.owner = owner;
	}
}
