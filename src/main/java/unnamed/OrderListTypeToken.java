/*
 * Gson type token for ArrayList of LiveServiceOrderListVo. OrderListHandler passes its getType()
 * to the parser for the "serviceOrderList" array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class OrderListTypeToken extends TypeToken<ArrayList<LiveServiceOrderListVo>>
{
	final OrderListHandler handler;

	OrderListTypeToken(OrderListHandler orderlisthandler)
	{
		super();
		handler = orderlisthandler;
	}
}
