/*
 * Gives NineProductHandler the type ArrayList of DynProductReturnVo for parsing results in its
 * message 2 refresh branch.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class NineRefreshTypeToken extends TypeToken<ArrayList<DynProductReturnVo>>
{
	final NineProductHandler handler;

	NineRefreshTypeToken(NineProductHandler paramMyHandler)
	{
		this.handler = paramMyHandler;
	}
}
