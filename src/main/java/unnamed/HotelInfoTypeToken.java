/*
 * Captures ArrayList<HotelInfoVo> as a Gson TypeToken so PersionCollectionHandler can parse hotel
 * collection pages (message 13).
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class HotelInfoTypeToken extends TypeToken<ArrayList<HotelInfoVo>> {
   final PersionCollectionHandler handler;

   HotelInfoTypeToken(PersionCollectionHandler handler) {
      this.handler = handler;
   }
}
