/*
 * Captures ArrayList<BuyOrderVo> as a runtime generic Type through Gson's TypeToken, so getType()
 * can drive JSON list parsing; it only stores its creating holder.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyOrderListType2 extends TypeToken<ArrayList<BuyOrderVo>>
{

    BuyOrderListType2(SubOrderResultHolder subOrderResultHolder)
    {
        host = subOrderResultHolder;
    }

    final SubOrderResultHolder host;
}
