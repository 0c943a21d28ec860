/*
 * A Gson TypeToken for ArrayList<BuyTempOrderReasonVo> whose getType() keeps the element type; it
 * also stores the BuyOrderTempNew screen.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyTempOrderReasonVo;
import cn.cyrenia.vertify.activity.buy.BuyOrderTempNew;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BuyTempOrderReasonNewListType extends
		TypeToken<ArrayList<BuyTempOrderReasonVo>> {

	final BuyOrderTempNew orderTempNew;

	public BuyTempOrderReasonNewListType(BuyOrderTempNew pOrderTempNew) {
		super();
		orderTempNew = pOrderTempNew;
	}
}
