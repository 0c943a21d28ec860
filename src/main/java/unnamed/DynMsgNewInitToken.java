/*
 * Gson type token for ArrayList<DynMsgListReturnVo>, whose getType() result parses the first load
 * on the new staggered screen.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynMsgNewInitToken extends TypeToken<ArrayList<DynMsgListReturnVo>> {
    final DynMsgNewHandler handler;

    DynMsgNewInitToken(DynMsgNewHandler handler) {
        super();
        this.handler = handler;
    }
}
