/*
 * Gson TypeToken subclass whose getType() yields ArrayList<DynProductReturnVo>, used by
 * NineHandler to parse what 1 results.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

//加载更多
final class NineLoadTypeToken2 extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final NineHandler handler;
	
	NineLoadTypeToken2(NineHandler handler)
	{
		super();
		this.handler = handler;
	}
}
