/*
 * Gson type token that keeps the full ArrayList<DynProductReturnVo> type for
 * ShopProductDataHandler's parsing; the handler field is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductListTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>{
	final ShopProductDataHandler handler;

	ProductListTypeToken(ShopProductDataHandler handler){
		this.handler = handler;
	}
}
