/*
 * Gson type token for ArrayList of Dyn3012TabVo; getType keeps the element type that a plain class
 * literal loses.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3012TabVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class Dyn3012TabVoTypeToken extends TypeToken<ArrayList<Dyn3012TabVo>>
{

    Dyn3012TabVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
