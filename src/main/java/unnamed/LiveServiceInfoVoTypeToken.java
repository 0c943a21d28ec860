/*
 * Gson type token for ArrayList of LiveServiceInfoVo; getType keeps the generic element type for
 * JSON list parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LiveServiceInfoVoTypeToken extends TypeToken<ArrayList<LiveServiceInfoVo>>
{

    LiveServiceInfoVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
