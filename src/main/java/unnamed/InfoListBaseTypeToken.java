/*
 * Captures ArrayList<InfoListBaseVo> as a Gson TypeToken so PersionCollectionHandler can parse
 * info collection pages (message 11).
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoListBaseTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {
   final PersionCollectionHandler handler;

   InfoListBaseTypeToken(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
