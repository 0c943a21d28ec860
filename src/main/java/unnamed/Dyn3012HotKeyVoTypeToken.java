/*
 * Gson type token for ArrayList of Dyn3012HotKeyVo; getType keeps the element type that a plain
 * class literal loses.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn3012HotKeyVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class Dyn3012HotKeyVoTypeToken extends TypeToken<ArrayList<Dyn3012HotKeyVo>>
{

    Dyn3012HotKeyVoTypeToken(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    final SearchResultHandler owner;
}
