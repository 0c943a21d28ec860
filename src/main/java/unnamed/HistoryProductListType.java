/*
 * Captures ArrayList<BuyProductVo> as a runtime generic Type through Gson's TypeToken for the
 * history load branch.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyProductVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class HistoryProductListType extends TypeToken<ArrayList<BuyProductVo>>
{

    HistoryProductListType(HistoryHandler historyHandler)
    {
        handler = historyHandler;
    }

    final HistoryHandler handler;
}
