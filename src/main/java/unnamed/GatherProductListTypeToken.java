/*
 * Gson type token for ArrayList of DynProductReturnVo, used by the list handler's page path to
 * parse a response.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class GatherProductListTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>
{

    GatherProductListTypeToken(GatherProductListHandler gatherproductlisthandler)
    {
        owner = gatherproductlisthandler;
    }

    final GatherProductListHandler owner;
}
