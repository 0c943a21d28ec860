/*
 * Carries the generic type ArrayList<DynMsgListReturnVo> for parsing gallery-screen pages and
 * keeps the GalleryHandler that built it.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LoadMoreTypeToken extends TypeToken<ArrayList<DynMsgListReturnVo>>
{
	LoadMoreTypeToken(GalleryHandler _activity){
		activity = _activity;
	}
	final GalleryHandler activity;
}
