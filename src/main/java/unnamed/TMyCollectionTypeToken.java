/*
 * Captures ArrayList<TMyCollectionVo> as a Gson TypeToken so PersionCollectionHandler can parse
 * tieba collection pages (message 1).
 */
package unnamed;

import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class TMyCollectionTypeToken extends TypeToken<ArrayList<TMyCollectionVo>> {
   final PersionCollectionHandler handler;

   TMyCollectionTypeToken(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
