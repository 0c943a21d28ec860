/*
 * A Gson TypeToken for ArrayList<BuyTempOrderReasonVo>, so getType() returns the full generic
 * type; it also keeps the screen it was created for.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyTempOrderReasonVo;
import cn.cyrenia.vertify.activity.buy.BuyOrderTemp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BuyOrderTempReasonListType extends
		TypeToken<ArrayList<BuyTempOrderReasonVo>> {

	final BuyOrderTemp orderTemp;

	public BuyOrderTempReasonListType(BuyOrderTemp pOrderTemp) {
		super();
		orderTemp = pOrderTemp;
	}
}
