/*
 * Captures ArrayList<LiveServiceShopInfoVo> as a Gson TypeToken so PersionCollectionHandler can
 * parse live-shop collection pages (message 16), alongside the live-service token.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LiveServiceShopTypeToken extends TypeToken<ArrayList<LiveServiceShopInfoVo>> {
   final PersionCollectionHandler handler;

   LiveServiceShopTypeToken(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
