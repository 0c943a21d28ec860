/*
 * Captures ArrayList<DynMsgListReturnVo> as a runtime Type through Gson's TypeToken subclassing;
 * the constructor keeps the given BuyCollectionMsgHandlerHolder.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyCollectionDynMsgListTypeToken extends TypeToken<ArrayList<DynMsgListReturnVo>>
{
	final BuyCollectionMsgHandlerHolder parent;

	BuyCollectionDynMsgListTypeToken(BuyCollectionMsgHandlerHolder parent)
	{
		super();
		this.parent = parent;
	}
}
