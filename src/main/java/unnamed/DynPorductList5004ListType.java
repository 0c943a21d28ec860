/*
 * Captures the generic type ArrayList<DynProductReturnVo> through TypeToken, so the handler's
 * page-load parse produces typed product items.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynPorductList5004ListType extends TypeToken<ArrayList<DynProductReturnVo>> {
	DynPorductList5004ListType(final DynPorductList5004Handler handler){
		this.handler = handler;
	}
	
	final DynPorductList5004Handler handler;
}
