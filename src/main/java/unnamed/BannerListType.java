/*
 * Subclasses Gson's TypeToken so getType() returns the full ArrayList<HotelInfoVo> type, which
 * HotelBaseHandler passes to JsonParserDyn for "bannerList".
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BannerListType extends TypeToken<ArrayList<HotelInfoVo>> {

    BannerListType(HotelBaseHandler baseHandler)
    {
        super();
        this.handler = baseHandler;
    }
    final HotelBaseHandler handler;
}
