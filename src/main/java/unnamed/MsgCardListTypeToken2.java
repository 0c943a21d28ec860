/*
 * Same captured type as the other card token, an ArrayList of message list items; the handler's
 * code-2 path uses it.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MsgCardListTypeToken2 extends TypeToken<ArrayList<DynMsgListReturnVo>>
{
	final MsgCardHandler handler;
	MsgCardListTypeToken2(MsgCardHandler handler) {
		this.handler = handler;
	}

}
