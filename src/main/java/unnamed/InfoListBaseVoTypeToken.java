/*
 * Gson type token for ArrayList of InfoListBaseVo; getType keeps the element type that a plain
 * class literal loses.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoListBaseVoTypeToken extends TypeToken<ArrayList<InfoListBaseVo>>
{

    InfoListBaseVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
