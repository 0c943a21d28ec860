/*
 * Gson TypeToken subclass whose getType() yields ArrayList<DynProductReturnVo>, used by
 * ProductGalleryHandler to parse what 2 rows and item2.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductRefreshTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final ProductGalleryHandler handler;
	
	ProductRefreshTypeToken(ProductGalleryHandler handler)
	{
		super();
		this.handler = handler;
	}
}
