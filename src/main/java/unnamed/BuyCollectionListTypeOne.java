/*
 * Captures the generic type ArrayList<BuyCollectionVo> for Gson so PersionCollectionHandler can
 * parse the first buy list (message 3).
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyCollectionListTypeOne extends TypeToken<ArrayList<BuyCollectionVo>> {
   final PersionCollectionHandler handler;

   BuyCollectionListTypeOne(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
