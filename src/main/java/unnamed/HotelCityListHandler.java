/*
 * Fills the city list screen from the reply with what == 1. A reply that is not NO_DATA, not
 * WEB_ERROR and passes YYGYContants.checkResult hides the load view. Its "cityList" array, parsed
 * with the type from CityListType, goes to updateData. Otherwise the error view is shown with a
 * HotelCityListReloadListener for retry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelCityList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

public final class HotelCityListHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		message.getData();
		String s = message.getData().getString("soresult");
		switch(message.what){
            case 1:
                if(!WebServiceRequest.NO_DATA.equals(s) && !WebServiceRequest.WEB_ERROR.equals(s) && YYGYContants.checkResult(s)) {
                    HotelCityList.getLoad(cityList).hidden();
                    ArrayList list = JsonParserDyn.parseItem2Vo(s, new CityListType(this).getType(), "cityList");
                    HotelCityList.updateData(cityList, list);
                } else {
                    HotelCityList.getLoad(cityList).showError(2131361837, true, false, "255");
                    HotelCityList.getLoad(cityList).setInterfaceRef(new HotelCityListReloadListener(this));
                    break;
                }
                break;
        }
	}

	final HotelCityList cityList;

	private HotelCityListHandler(HotelCityList cityList)
	{
		super();
		this.cityList =cityList;
	}

	/**
	 * The click-listener argument is ignored; only the activity is kept.
	 */
	public HotelCityListHandler(HotelCityList buff , HotelCityItemClickListener listener)
	{
		this(buff);
	}
}
