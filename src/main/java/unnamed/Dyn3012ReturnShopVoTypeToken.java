/*
 * Gson type token for ArrayList of Dyn3012ReturnShopVo; getType keeps the generic element type for
 * JSON list parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnShopVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class Dyn3012ReturnShopVoTypeToken extends TypeToken<ArrayList<Dyn3012ReturnShopVo>>
{

    Dyn3012ReturnShopVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
