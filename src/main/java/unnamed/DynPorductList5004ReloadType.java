/*
 * Captures ArrayList<DynProductReturnVo> through TypeToken for the handler's pull-down reload
 * parse, so the parser returns typed product items.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynPorductList5004ReloadType extends TypeToken<ArrayList<DynProductReturnVo>> {
	DynPorductList5004ReloadType(final DynPorductList5004Handler handler){
		this.handler = handler;
	}
	
	final DynPorductList5004Handler handler;
}
