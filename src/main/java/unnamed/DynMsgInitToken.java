/*
 * Gson type token that captures ArrayList<DynMsgListReturnVo>, so getType() gives the full generic
 * list type for parsing the initial load.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynMsgInitToken extends TypeToken<ArrayList<DynMsgListReturnVo>> {
    final DynMsgWaterHandler handler;

    DynMsgInitToken(DynMsgWaterHandler handler) {
        super();
        this.handler = handler;
    }
}
