/*
 * Turns the order list reply into the screen. A no-data, web-error or failed-check result shows
 * the network error view, with no retry callback set here. Otherwise the loading view is hidden
 * and the parsed list goes to showOrders.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyMyOrderList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 我的订单列表的消息处理
 */
public final class BuyOrderListHolder extends Handler {
	final BuyMyOrderList activity;

	public BuyOrderListHolder(BuyMyOrderList activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		// msg.what is never read, so every message sent to this handler is treated as a list
		// reply.
		if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
			BuyMyOrderList.getLoad(activity).showError(R.string.network_error, true, false, "255");
			return;
		}
		BuyMyOrderList.getLoad(activity).hidden();
		activity.showOrders(JsonParserBuy.parseJson2List(result, new BuyOrderListTypeToken(this).getType()));
	}
}
