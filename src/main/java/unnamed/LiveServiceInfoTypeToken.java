/*
 * Captures ArrayList<LiveServiceInfoVo> as a Gson TypeToken so PersionCollectionHandler can parse
 * live-service collection pages (message 15).
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LiveServiceInfoTypeToken extends TypeToken<ArrayList<LiveServiceInfoVo>> {
   final PersionCollectionHandler handler;

   LiveServiceInfoTypeToken(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
