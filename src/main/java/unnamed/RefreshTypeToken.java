/*
 * Carries the generic type ArrayList<DynMsgListReturnVo> for parsing a gallery-screen refresh and
 * keeps the GalleryHandler that built it.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class RefreshTypeToken extends TypeToken<ArrayList<DynMsgListReturnVo>>
{
	RefreshTypeToken(GalleryHandler _activity){
		activity = _activity;
	}
	final GalleryHandler activity;
}
