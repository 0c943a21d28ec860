/*
 * Gson TypeToken subclass whose getType() yields ArrayList<DynProductReturnVo>, used by
 * NineHandler to parse what 2 results.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

//下拉刷新
final class NineRefreshTypeToken2 extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final NineHandler handler;
	
	NineRefreshTypeToken2(NineHandler handler)
	{
		super();
		this.handler = handler;
	}
}
