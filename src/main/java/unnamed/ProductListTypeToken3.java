/*
 * Gives Gson the generic type ArrayList<DynProductReturnVo>, used to parse the "shopProducts" node
 * of a product page.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProductListTypeToken3 extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final BuyDiscountProductHandler handler;
	
	ProductListTypeToken3(BuyDiscountProductHandler handler)
	{
		this.handler = handler;
	}
}
