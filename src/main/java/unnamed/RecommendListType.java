/*
 * Uses the same TypeToken pattern as BannerListType and yields ArrayList<HotelInfoVo>;
 * HotelBaseHandler uses it to parse "recommendHotelList" from the same reply.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class RecommendListType extends TypeToken<ArrayList<HotelInfoVo>> {

    RecommendListType(HotelBaseHandler baseHandler)
    {
        super();
        this.handler = baseHandler;
    }
    final HotelBaseHandler handler;
}
