/*
 * Captures ArrayList<BuyProductVo> as a runtime generic Type through Gson's TypeToken for the
 * history pull-down refresh branch.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyProductVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class HistoryRefreshProductListType extends TypeToken<ArrayList<BuyProductVo>>
{

    HistoryRefreshProductListType(HistoryHandler historyHandler)
    {
        handler = historyHandler;
    }

    final HistoryHandler handler;
}
