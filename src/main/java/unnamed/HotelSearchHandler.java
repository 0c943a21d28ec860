/*
 * Receives hotel search replies for HotelSearchHotel under message code 1. It stops both refresh
 * indicators first. A bad reply shows an error with a retry listener and marks the search
 * complete. A good reply hides the loader, stores the count, parses the filterHotelList array and
 * passes it to callSetData and then callCheckResult.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class HotelSearchHandler extends Handler
{
	final HotelSearchHotel activity;

	private HotelSearchHandler(HotelSearchHotel activity)
	{
		this.activity = activity;
	}

	public HotelSearchHandler(HotelSearchHotel activity, ShowSoftInputTask tag)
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
				HotelSearchHotel.getListView(activity).onHeadRefreshComplete();
				HotelSearchHotel.getListView(activity).onFootRefreshComplete();
				if(WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result))
				{
					HotelSearchHotel.getLoad(activity).showError(R.string.loading_failed,true,false,"255");
					HotelSearchHotel.getLoad(activity).setInterfaceRef(new HotelSearchReloadListener(this));
					HotelSearchHotel.setComplete(activity, true);
					return;
				}
				
				HotelSearchHotel.getLoad(activity).hidden();
				try {
					JSONObject jsonObject = new JSONObject(result);
					// A JSON error here only logs, and the hotel list is still parsed below.
					HotelSearchHotel.setCount(activity, jsonObject.getString("count"));
				}catch (JSONException e) {
					e.printStackTrace();
				}
				
				ArrayList<HotelInfoVo> shopVos=JsonParserDyn.parseItem2Vo(result, new HotelInfoListTypeToken(this).getType(), "filterHotelList");
			
				// callSetData is called before callCheckResult, so the check runs after the new
				// results are handed to the activity.
				HotelSearchHotel.callSetData(activity, shopVos);
				HotelSearchHotel.callCheckResult(activity);
				
			break;
		}
	}
}
