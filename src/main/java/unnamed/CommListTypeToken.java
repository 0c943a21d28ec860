/*
 * Gson TypeToken subclass whose getType() yields ArrayList<CommListInfoVo> for parsing the
 * "serviceShopList" array; the handler reference is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommListTypeToken extends TypeToken<ArrayList<CommListInfoVo>>
{
	CommListTypeToken(LiveServiceCheckSingleCommHandler handler)
	{
		this.handler = handler;
	}

	final LiveServiceCheckSingleCommHandler handler;
}
