/*
 * Gson type token that gives SortDetailHandler the ArrayList<SortListItemVo> type for reading the
 * "videoSourceList" array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SortListItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SortItemListToken extends TypeToken<ArrayList<SortListItemVo>> {
	final SortDetailHandler handler;

	SortItemListToken(SortDetailHandler handler) {
		this.handler = handler;
	}

}
