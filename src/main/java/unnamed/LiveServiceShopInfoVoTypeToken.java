/*
 * Gson type token for ArrayList of LiveServiceShopInfoVo; getType keeps the generic element type
 * for JSON list parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LiveServiceShopInfoVoTypeToken extends TypeToken<ArrayList<LiveServiceShopInfoVo>>
{

    LiveServiceShopInfoVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
