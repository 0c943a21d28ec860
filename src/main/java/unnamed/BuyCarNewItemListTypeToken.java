/*
 * Captures ArrayList<ShopItemVo> as a runtime Type through Gson's TypeToken subclassing, for
 * parsing the cart's "shopItem" node.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.ShopItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyCarNewItemListTypeToken extends TypeToken<ArrayList<ShopItemVo>>
{
	final BuyCarNewHandler handler;

	BuyCarNewItemListTypeToken(BuyCarNewHandler handler)
	{
		super();
		this.handler = handler;
	}
}
