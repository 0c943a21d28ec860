/*
 * Gson type token for ArrayList of Dyn3012ReturnProductVo; getType keeps the generic element type
 * for JSON list parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnProductVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class Dyn3012ReturnProductVoTypeToken extends TypeToken<ArrayList<Dyn3012ReturnProductVo>>
{

    Dyn3012ReturnProductVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
