/*
 * A Gson TypeToken for ArrayList<BuyTempOrderVoNew>; the handler builds it to parse the "item"
 * node into order items.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyTempOrderVoNew;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyTempOrderVoNewListType extends TypeToken<ArrayList<BuyTempOrderVoNew>> {
    final BuyOrderTempNewHandler handler;

    BuyTempOrderVoNewListType(BuyOrderTempNewHandler pHandler) {
        super();
        handler = pHandler;
    }
}
