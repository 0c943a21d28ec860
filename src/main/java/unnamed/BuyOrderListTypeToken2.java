/*
 * Gson type token whose anonymous subclassing keeps ArrayList<BuyOrderVo> at runtime, so
 * BuyVirtualOrderHandler can parse order lists.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BuyOrderListTypeToken2 extends TypeToken<ArrayList<BuyOrderVo>>
{
	final BuyVirtualOrderHandler handler;
	
	BuyOrderListTypeToken2(BuyVirtualOrderHandler buyvirtualorderhandler)
	{
		super();
		handler = buyvirtualorderhandler;
	}
}
