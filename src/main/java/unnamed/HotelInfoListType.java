/*
 * Subclassing TypeToken keeps ArrayList<HotelInfoVo> available at runtime, so RequestHandler can
 * parse the filterHotelList array into it.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class HotelInfoListType extends TypeToken<ArrayList<HotelInfoVo>>
{
  final RequestHandler handler;

  HotelInfoListType(RequestHandler handler)
  {
    this.handler = handler;
  }
}
