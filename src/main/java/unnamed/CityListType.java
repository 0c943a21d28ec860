/*
 * Subclasses Gson's TypeToken so getType() returns the full ArrayList<HotelCityVo> type, which
 * HotelCityListHandler passes to JsonParserDyn for "cityList".
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelCityVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CityListType extends TypeToken<ArrayList<HotelCityVo>>{
    CityListType(HotelCityListHandler cityListHandler)
    {
        super();
        this.handler = cityListHandler;
    }
    final HotelCityListHandler handler;
}
