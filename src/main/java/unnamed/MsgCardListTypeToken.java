/*
 * Subclass of Gson's TypeToken whose generic argument tells the parser to build an ArrayList of
 * message list items.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MsgCardListTypeToken extends TypeToken<ArrayList<DynMsgListReturnVo>>
{
	final MsgCardHandler handler;
	MsgCardListTypeToken(MsgCardHandler handler) {
		this.handler = handler;
	}
}
