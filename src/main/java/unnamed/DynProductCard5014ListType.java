/*
 * Captures ArrayList<DynProductReturnVo> through TypeToken, so the card handler's page-load parse
 * produces typed product items.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynProductCard5014ListType extends TypeToken<ArrayList<DynProductReturnVo>> {
	DynProductCard5014ListType(final DynProductCard5014Handler handler){
		this.handler = handler;
	}
	
	final DynProductCard5014Handler handler;
}
