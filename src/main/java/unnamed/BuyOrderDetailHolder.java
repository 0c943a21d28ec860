/*
 * Handles the order detail screen's web service replies, chosen by msg.what. A detail reply
 * becomes a list whose first order is shown. Cancel and receipt replies close the progress dialog
 * and, when the check passes, request the detail again with DETAIL_WHAT. The fresh order state
 * then arrives as a detail reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyOrderDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * 订单详情的消息处理：1 详情，2 取消，3 确认收货
 */
public final class BuyOrderDetailHolder extends Handler {
	final BuyOrderDetail orderDetail;

	public BuyOrderDetailHolder(BuyOrderDetail orderDetail) {
		this.orderDetail = orderDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case BuyOrderDetail.DETAIL_WHAT:
			// A no-data, web-error or failed-check reply yields null, so an empty list and a
			// failed reply both reach the error branch below.
			ArrayList<BuyOrderVo> list = WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)
					|| !YYGYContants.checkResult(result) ? null : JsonParserBuy.<BuyOrderVo>parseJson2List(result, new BuyOrderListType(this).getType());
			if (list == null || list.size() == 0) {
				BuyOrderDetail.getLoad(orderDetail).showError(R.string.network_error, true, false, "255");
				BuyOrderDetail.getLoad(orderDetail).setInterfaceRef(new BuyOrderDetailReloader(this));
			} else {
				// Only the first parsed order is shown; any further entries are ignored.
				orderDetail.showOrder(list.get(0));
			}
			break;
		case BuyOrderDetail.CANCEL_WHAT:
		case BuyOrderDetail.RECEIPT_WHAT:
			BuyOrderDetail.getLoadDialog(orderDetail).dismiss();
			if (BuyOrderDetail.checkResult(orderDetail, result, "操作失败,请重试", null)) {
				BuyOrderDetail.loadData(orderDetail, BuyOrderDetail.getOrderId(orderDetail), BuyOrderDetail.DETAIL_WHAT);
			}
			break;
		}
	}
}
