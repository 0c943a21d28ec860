/*
 * Captures ArrayList<DynMsgListReturnVo> through a Gson TypeToken subclass so
 * PersionCollectionHandler can parse dyn collection pages (message 2).
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynMsgListTypeToken extends TypeToken<ArrayList<DynMsgListReturnVo>> {
   final PersionCollectionHandler handler;

   DynMsgListTypeToken(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
