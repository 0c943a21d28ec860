/*
 * Gson type token for ArrayList of LiveServiceInfoVo. SearchHandler passes its getType() to the
 * parser for the "liveServiceList" array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ServiceInfoTypeToken extends TypeToken<ArrayList<LiveServiceInfoVo>>
{
	final SearchHandler handler;

	ServiceInfoTypeToken(SearchHandler searchhandler)
	{
		super();
		handler = searchhandler;
	}
}
