/*
 * Gson type token that keeps the full ArrayList of InfoReleaseEditTemplateVo type at runtime, so a
 * JSON array can be parsed into that list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoReleaseEditTemplateTypeToken extends TypeToken<ArrayList<InfoReleaseEditTemplateVo>>
{
    final InfoReleaseEditHandler holder;

    InfoReleaseEditTemplateTypeToken(InfoReleaseEditHandler holder)
    {
        super();
        this.holder = holder;
    }
}
