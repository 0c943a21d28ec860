/*
 * Gson type token for ArrayList<DynMsgListReturnVo>, whose getType() result parses each following
 * page on the new staggered screen.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynMsgNewMoreToken extends TypeToken<ArrayList<DynMsgListReturnVo>> {
    final DynMsgNewHandler handler;

    DynMsgNewMoreToken(DynMsgNewHandler handler) {
        super();
        this.handler = handler;
    }
}
