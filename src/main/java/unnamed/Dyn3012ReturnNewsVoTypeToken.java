/*
 * Gson type token for ArrayList of Dyn3012ReturnNewsVo; getType keeps the generic element type for
 * JSON list parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnNewsVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class Dyn3012ReturnNewsVoTypeToken extends TypeToken<ArrayList<Dyn3012ReturnNewsVo>>
{

    Dyn3012ReturnNewsVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
