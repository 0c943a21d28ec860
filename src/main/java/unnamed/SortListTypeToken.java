/*
 * Gson type token for ArrayList<SortListItemVo>, used by PayDataHandler to parse both the sort
 * list rows and the banner items.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SortListItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SortListTypeToken extends TypeToken<ArrayList<SortListItemVo>> {
    final PayDataHandler handler;

    SortListTypeToken(PayDataHandler handler) {
        super();
        this.handler = handler;
    }
}
