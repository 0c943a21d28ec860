/*
 * Gson type token that keeps the full ArrayList of InfoSubCategoryVo type at runtime, so the
 * "categoryAppSubList" array can be parsed into that list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoSubCategoryVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoSubCategoryListTypeToken extends TypeToken<ArrayList<InfoSubCategoryVo>>
{
    final InfoSubCategoryListHandler handler;

    InfoSubCategoryListTypeToken(InfoSubCategoryListHandler handler)
    {
        super();
        this.handler = handler;
    }
}
