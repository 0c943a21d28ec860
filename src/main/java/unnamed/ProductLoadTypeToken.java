/*
 * Gson TypeToken subclass whose getType() yields ArrayList<DynProductReturnVo>, used by
 * ProductGalleryHandler to parse what 1 results.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductLoadTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final ProductGalleryHandler handler;
	
	ProductLoadTypeToken(ProductGalleryHandler handler)
	{
		super();
		this.handler = handler;
	}
}
