/*
 * Gson type token that keeps the full ArrayList<DynProductReturnVo> type for
 * ShopSearchDataHandler's parsing; the handler field is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductSearchTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>{
	final ShopSearchDataHandler handler;

	ProductSearchTypeToken(ShopSearchDataHandler handler){
		this.handler = handler;
	}
}
