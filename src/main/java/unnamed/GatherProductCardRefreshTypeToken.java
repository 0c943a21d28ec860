/*
 * Gson type token for ArrayList of DynProductReturnVo, used by the card handler's reload path to
 * parse a response.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class GatherProductCardRefreshTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>
{

    GatherProductCardRefreshTypeToken(GatherProductCardHandler gatherproductcardhandler)
    {
        owner = gatherproductcardhandler;
    }

    final GatherProductCardHandler owner;
}
