/*
 * Gson type token subclass that keeps ArrayList<SpreadProductVo> readable at runtime for parsing
 * the product list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductListTypeToken2
    extends TypeToken<ArrayList<SpreadProductVo>>
{

	final ProductListHandler handler;
	
    ProductListTypeToken2(ProductListHandler productlisthandler)
    {
    	handler = productlisthandler;
    }
}
