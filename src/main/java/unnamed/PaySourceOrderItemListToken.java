/*
 * Gson type token whose generic superclass records ArrayList<PaySourceOrderItemVo>; its getType()
 * gives OrderPayHandler the list type for parsing.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.PaySourceOrderItemVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PaySourceOrderItemListToken extends TypeToken<ArrayList<PaySourceOrderItemVo>> {
	final OrderPayHandler handler;

	PaySourceOrderItemListToken(OrderPayHandler handler) {
		this.handler = handler;
	}
}
