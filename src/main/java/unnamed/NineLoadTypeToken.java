/*
 * Gives NineProductHandler the type ArrayList of DynProductReturnVo for parsing a loaded page in
 * its message 1 branch.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class NineLoadTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final NineProductHandler handler;

	NineLoadTypeToken(NineProductHandler paramMyHandler)
	{
		this.handler = paramMyHandler;
	}
}
