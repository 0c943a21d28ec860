/*
 * Captures the generic type ArrayList of template objects for Gson, because a subclass of
 * TypeToken keeps its type argument at runtime.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoReleaseEditTemplateVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class TemplateListToken extends TypeToken<ArrayList<InfoReleaseEditTemplateVo>>
{
    final InfoReleaseDynamicHandler handler;

    TemplateListToken(InfoReleaseDynamicHandler inforeleasedynamichandler)
    {
        handler = inforeleasedynamichandler;
    }
}
