/*
 * Gson type token for ArrayList<HotelInfoVo>, used by HotelSearchHandler to parse the
 * filterHotelList array with its element type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class HotelInfoListTypeToken extends TypeToken<ArrayList<HotelInfoVo>> {
	final HotelSearchHandler handler;

	HotelInfoListTypeToken(HotelSearchHandler handler) {
		this.handler = handler;
	}
}
