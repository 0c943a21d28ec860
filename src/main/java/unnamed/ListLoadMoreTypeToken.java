/*
 * Carries the generic type ArrayList<DynMsgListReturnVo> for parsing list pages and keeps the
 * handler that built it.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ListLoadMoreTypeToken extends TypeToken<ArrayList<DynMsgListReturnVo>>
{
	ListLoadMoreTypeToken(ListHandler _activity)
	{
		activity = _activity;
	}
	
	final ListHandler activity;
}
