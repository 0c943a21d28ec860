/*
 * Subclasses Gson's TypeToken to capture ArrayList<SpreadMallCategoryVo> as a full generic Type
 * for SpreadMallCategoryHandler's parser call; owner is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadMallCategoryVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CategoryListTypeToken extends TypeToken<ArrayList<SpreadMallCategoryVo>> {
	CategoryListTypeToken(SpreadMallCategoryHandler handler){
		this.owner = handler;
	}

	final SpreadMallCategoryHandler owner;
}
