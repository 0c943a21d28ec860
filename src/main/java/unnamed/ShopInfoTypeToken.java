/*
 * Gson type token for ArrayList of LiveServiceShopInfoVo. SearchHandler passes its getType() to
 * the parser for the "serviceShopList" array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ShopInfoTypeToken extends TypeToken<ArrayList<LiveServiceShopInfoVo>>
{
	final SearchHandler handler;

	ShopInfoTypeToken(SearchHandler searchhandler)
	{
		super();
		handler = searchhandler;
	}
}
