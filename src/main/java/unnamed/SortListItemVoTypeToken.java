/*
 * Gson type token for ArrayList of SortListItemVo; getType keeps the element type that a plain
 * class literal loses.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SortListItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SortListItemVoTypeToken extends TypeToken<ArrayList<SortListItemVo>> {
    final SearchResultHandler owner;

    SortListItemVoTypeToken(SearchResultHandler searchResultHandler) {
        this.owner = searchResultHandler;
    }
}
