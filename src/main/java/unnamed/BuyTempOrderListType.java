/*
 * A Gson TypeToken that keeps the full ArrayList<BuyTempOrderVo> type for getType(); it also
 * stores its holder.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyTempOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyTempOrderListType extends TypeToken<ArrayList<BuyTempOrderVo>> {
    final BuyOrderTempHolder holder;

    BuyTempOrderListType(BuyOrderTempHolder pHandler) {
        super();
        holder = pHandler;
    }
}
