/*
 * Gson TypeToken for ArrayList<Dyn5007ReturnVo>, created with a reference to its owning holder so
 * that the list type survives erasure.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SearchResultListType extends TypeToken<ArrayList<Dyn5007ReturnVo>> {
    final SearchActivityHolder owner;

    SearchResultListType(SearchActivityHolder owner) {
        super();
        this.owner = owner;
    }
}
