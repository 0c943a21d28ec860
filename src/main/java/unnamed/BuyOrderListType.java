/*
 * A Gson TypeToken that keeps the full ArrayList<BuyOrderVo> type for getType(); it also stores
 * its holder.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyOrderListType extends TypeToken<ArrayList<BuyOrderVo>> {
    final BuyOrderDetailHolder holder;

    BuyOrderListType(BuyOrderDetailHolder pHandler) {
        super();
        holder = pHandler;
    }
}
