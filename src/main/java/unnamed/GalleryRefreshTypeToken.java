/*
 * Supplies the runtime type ArrayList of DynProductReturnVo, through Gson's TypeToken subclass
 * pattern, for the gallery handler's refresh parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class GalleryRefreshTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final GatherProductGalleryHandler handler;

	GalleryRefreshTypeToken(GatherProductGalleryHandler paramMyHandler)
	{
		this.handler = paramMyHandler;
	}
}
