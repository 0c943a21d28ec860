/*
 * Captures the generic type ArrayList<Dyn5007ReturnVo> as a Gson TypeToken, so a JSON array can be
 * parsed into typed search results despite erasure. The activity reference is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SearchListResultType extends TypeToken<ArrayList<Dyn5007ReturnVo>> {
    final DynSearch5007Act2 activity;

    public SearchListResultType(DynSearch5007Act2 activity) {
        super();
        this.activity = activity;
    }
}
