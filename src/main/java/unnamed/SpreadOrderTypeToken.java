/*
 * Subclasses Gson's TypeToken to capture ArrayList<SpreadOrderVo> as a full generic Type for
 * SpreadOrderListHandler's parser call; owner is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SpreadOrderTypeToken extends TypeToken<ArrayList<SpreadOrderVo>> {
	SpreadOrderTypeToken(SpreadOrderListHandler handler){
		this.owner = handler;
	}
	
	final SpreadOrderListHandler owner;
	
}
