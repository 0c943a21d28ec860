/*
 * Gson type token that keeps the full ArrayList of InfoListBaseVo type at runtime, so the search
 * reply's "searchListItem" array can be parsed into that list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoReleaseSearchAllTypeToken extends TypeToken<ArrayList<InfoListBaseVo>>
{
    final InfoReleaseSearchAllHandler handler;

    InfoReleaseSearchAllTypeToken(InfoReleaseSearchAllHandler handler)
    {
        super();
        this.handler = handler;
    }
}
