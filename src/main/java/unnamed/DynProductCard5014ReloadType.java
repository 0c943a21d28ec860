/*
 * Captures ArrayList<DynProductReturnVo> through TypeToken for the card handler's pull-down reload
 * parse, so the parser yields typed items.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DynProductCard5014ReloadType extends TypeToken<ArrayList<DynProductReturnVo>> {
	DynProductCard5014ReloadType(final DynProductCard5014Handler handler){
		this.handler = handler;
	}
	
	final DynProductCard5014Handler handler;
}
