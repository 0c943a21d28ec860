/*
 * Gson type token for ArrayList<DynMsgListReturnVo>; getType() supplies the generic list type used
 * to parse each following page.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynMsgMoreToken extends TypeToken<ArrayList<DynMsgListReturnVo>> {
    final DynMsgWaterHandler handler;

    DynMsgMoreToken(DynMsgWaterHandler handler) {
        super();
        this.handler = handler;
    }
}
