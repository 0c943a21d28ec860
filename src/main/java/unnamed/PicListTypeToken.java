/*
 * Gson type token that keeps the full ArrayList<PicListVo> type for ShopDetailPicHandler's
 * parsing; the handler field is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PicListTypeToken extends TypeToken<ArrayList<PicListVo>>{
	final ShopDetailPicHandler handler;

	PicListTypeToken(ShopDetailPicHandler handler){
		this.handler = handler;
	}
}
