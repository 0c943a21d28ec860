/*
 * Captures ArrayList<SortListItemVo> as a Gson TypeToken so PersionCollectionHandler can parse
 * item collection pages (message 5).
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SortListItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SortListItemTypeToken extends TypeToken<ArrayList<SortListItemVo>> {
   final PersionCollectionHandler handler;

   SortListItemTypeToken(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
