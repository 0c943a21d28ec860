/*
 * Holds the generic type ArrayList<HotelOrderVo> at runtime as a TypeToken subclass, so the list
 * handler can parse the order array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class HotelOrderVoListType extends TypeToken<ArrayList<HotelOrderVo>> {
    final HotelOrderListHandler handler;


    HotelOrderVoListType(HotelOrderListHandler handler) {
        this.handler = handler;
    }
}
