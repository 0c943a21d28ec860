/*
 * Gson TypeToken subclass whose getType() yields ArrayList<LiveServiceDetailHomeListVo> for
 * parsing the "liveServiceList" array; the handler reference is only stored.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DetailHomeListTypeToken extends TypeToken<ArrayList<LiveServiceDetailHomeListVo>> {
	DetailHomeListTypeToken(LiveServiceDetailHomeHandler handler)
	{
		this.handler = handler;
	}

	final LiveServiceDetailHomeHandler handler;
}
