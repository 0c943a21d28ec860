/*
 * Processes the hotel home screen's load reply on the handler's thread, and only when what == 1.
 * The head and foot refresh indicators are stopped first, whatever the outcome. A valid reply
 * gives HotelBase the hotel count, the banner list and the recommended list, then runs
 * runCheckResult. Any other reply shows the error view with a HotelBaseReloadListener for retry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelBase;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class HotelBaseHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		message.getData();
		String s = message.getData().getString("soresult");
		switch(message.what) {
			case 1: {
				HotelBase.getListView(hotel).onHeadRefreshComplete();
				HotelBase.getListView(hotel).onFootRefreshComplete();
				// A reply passes only if it is neither NO_DATA nor WEB_ERROR and
				// YYGYContants.checkResult accepts it.
				if(!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s)) {
					HotelBase.getLoad(hotel).hidden();
					try {
						JSONObject object = new JSONObject(s);
						HotelBase.setCount(hotel, object.getString("recommendHotelCount")); //酒店总数
					} catch (JSONException e) {
						e.printStackTrace();
					}
					hotel.bannerList = JsonParserDyn.parseItem2Vo(s, new BannerListType(this).getType(), "bannerList"); //bannerList
					ArrayList list1 = JsonParserDyn.parseItem2Vo(s, new RecommendListType(this).getType(), "recommendHotelList");//HotelInfoList
					HotelBase.fillData(hotel, list1);
					HotelBase.runCheckResult(hotel);
				} else {
					HotelBase.getLoad(hotel).showError(2131361837, true, false, "255");
					HotelBase.getLoad(hotel).setInterfaceRef(new HotelBaseReloadListener(this));
				}
				break;
			}

		}
	}

	final HotelBase hotel;

	private HotelBaseHandler(HotelBase hotel)
	{
		super();
		this.hotel = hotel;
	}

	/**
	 * The listener argument is ignored; only the activity is kept.
	 */
	public HotelBaseHandler(HotelBase buff, HotelBaseListener listener)
	{
		this(buff);
	}
}
