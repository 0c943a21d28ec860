/*
 * Gson type token that keeps the full ArrayList of InfoListBaseVo type at runtime, so the member
 * reply's item array can be parsed into that list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoReleaseMemberListTypeToken extends TypeToken<ArrayList<InfoListBaseVo>>
{
    final InfoReleaseMemberDetailHandler handler;

    InfoReleaseMemberListTypeToken(InfoReleaseMemberDetailHandler handler)
    {
        super();
        this.handler = handler;
    }
}
