/*
 * Drives the booking flow of HotelReserveHotel through three message codes. Code 1 carries price
 * details: a bad reply shows an error with a retry listener, and a good one is parsed into
 * HotelPriceDetailVo and drawn by fillData. Code 2 is the order-submit reply; its order id is
 * stored, then pay type "1" opens HotelOrderPay at once, while any other pay type first calls
 * requestOfflinePay with 3. Code 3 opens HotelOrderPay once that reply is valid.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.free.OrderIdVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelPriceDetailVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderPay;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelReserveHotel;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

public final class HotelReserveHandler extends Handler
{
	final HotelReserveHotel activity;

	private HotelReserveHandler(HotelReserveHotel activity)
	{
		this.activity = activity;
	}

	public HotelReserveHandler(HotelReserveHotel activity, HotelReserveAccessTag tag)
	{
		this(activity);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		msg.getData();
		String result=msg.getData().getString("soresult");
		switch (msg.what)
		{
			case 1://请求成功
				
				if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result))
				{
					HotelReserveHotel.getLoad(activity).showError(R.string.loading_failed,true,false,"255");
					HotelReserveHotel.getLoad(activity).setInterfaceRef(new HotelReserveReloadListener(this));
					return;
				}
			     HotelReserveHotel.getLoad(activity).hidden();
				HotelReserveHotel.setPriceDetailVo(activity, JsonParserUtil.parseJson2Vo(result, HotelPriceDetailVo.class));
			    HotelReserveHotel.fillData(activity);
			break;
			case 2://提交订单
				// The two strings are the failure and success texts given to isResultValid; a
				// false result stops here before any order id is stored.
				if(!HotelReserveHotel.isResultValid(activity,result,"订单提交失败，请重试","订单提交成功")){
					return;
				}
				HotelReserveHotel.setOrderIdVo(activity, JsonParserUtil.parseJson2Vo(result, OrderIdVo.class));
				// The order id is kept in the activity because code 3 reads it again when it opens
				// the payment screen.
				HotelReserveHotel.setOrderId(activity, HotelReserveHotel.getOrderIdVo(activity).getOrderId());
				if("1".equals(HotelReserveHotel.getPayType(activity))){//在线支付
					// Both pay paths open HotelOrderPay with the same two extras; the offline path
					// gets there only after its extra request succeeds.
					Intent intent = new Intent(activity,HotelOrderPay.class);
					intent.putExtra("orderId", HotelReserveHotel.getOrderId(activity));
					intent.putExtra("payType", HotelReserveHotel.getPayType(activity));
					activity.startActivity(intent);
				}else{//到店支付
					HotelReserveHotel.requestOfflinePay(activity, 3);
				}
				
				break;
			case 3://到店支付
				if(!HotelReserveHotel.isResultValidForPay(activity,result,"到店支付失败","到店支付成功")){
					return;
				}
				Intent intent = new Intent(activity,HotelOrderPay.class);
				intent.putExtra("orderId", HotelReserveHotel.getOrderId(activity));
				intent.putExtra("payType", HotelReserveHotel.getPayType(activity));
				activity.startActivity(intent);
				break;
		}
	}
}
