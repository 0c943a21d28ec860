/*
 * Subclasses Gson's TypeToken so the full ArrayList<SearchUserVo> type survives erasure and can be
 * read at runtime for JSON parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.xmpp.SearchUserVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class SearchUserListTypeToken extends TypeToken<ArrayList<SearchUserVo>> {
   final SearchRosterHandler handler;

   SearchUserListTypeToken(SearchRosterHandler handler) {
      super();
      this.handler = handler;
   }
}
