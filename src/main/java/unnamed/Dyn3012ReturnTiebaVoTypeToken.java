/*
 * Gson type token for ArrayList of Dyn3012ReturnTiebaVo; getType keeps the generic element type
 * for JSON list parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnTiebaVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class Dyn3012ReturnTiebaVoTypeToken extends TypeToken<ArrayList<Dyn3012ReturnTiebaVo>>
{

    Dyn3012ReturnTiebaVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
