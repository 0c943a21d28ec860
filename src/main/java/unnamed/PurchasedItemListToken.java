/*
 * Gson type token that gives PurchasedHandler the ArrayList<SortListItemVo> type for parsing the
 * "itemList" array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SortListItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PurchasedItemListToken extends TypeToken<ArrayList<SortListItemVo>> {
	final PurchasedHandler handler;

	PurchasedItemListToken(PurchasedHandler handler) {
		this.handler = handler;
	}

}
