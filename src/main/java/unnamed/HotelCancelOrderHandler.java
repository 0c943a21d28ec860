/*
 * Handles two replies for the order-cancel screen. For what == 1, the cancel result, it hides the
 * load dialog, lets callCheckResult judge the reply with the failure and success texts, and closes
 * the screen on true. For what == 2, the order detail, a valid reply is parsed into a
 * HotelOrderVo, stored and shown. Anything else shows the error view with a retry listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCancelOrder;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class HotelCancelOrderHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		message.getData();
        String s = message.getData().getString("soresult");
        switch(message.what){
            case 1: {
                HotelCancelOrder.getLoadDialog(cancelOrder).hide();
                if(HotelCancelOrder.callCheckResult(cancelOrder, s, "取消订单失败", "取消订单成功"))
                    cancelOrder.finish();
                break;
            }
            case 2:
                // Valid means not NO_DATA, not WEB_ERROR, and accepted by
                // YYGYContants.checkResult.
                if(!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s)) {
                    HotelCancelOrder.getLoad(cancelOrder).hidden();
                    HotelCancelOrder.setOrderVo(cancelOrder, JsonParserUtil.parseJson2Vo(s, HotelOrderVo.class));
                    HotelCancelOrder.showData(cancelOrder);
                } else {
                    HotelCancelOrder.getLoad(cancelOrder).showError(2131361837, true, false, "255");
                    HotelCancelOrder.getLoad(cancelOrder).setInterfaceRef(new HotelCancelOrderReloadListener(this));
                }
                break;
        }
	}

	final HotelCancelOrder cancelOrder;

	private HotelCancelOrderHandler(HotelCancelOrder cancelOrder)
	{
		super();
		this.cancelOrder = cancelOrder;
	}

	/**
	 * The listener argument is ignored; only the activity is kept.
	 */
	public HotelCancelOrderHandler(HotelCancelOrder buff, HotelCancelOrderListener listener)
	{
		this(buff);
	}
}
