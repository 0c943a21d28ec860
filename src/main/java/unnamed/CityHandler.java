/*
 * Handler for the city-selection screen, reacting to message 1 after the city list has loaded.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuySelCity;
import cn.cyrenia.vertify.activity.buy.adapter.BuySelAreaListAdapter;

public final class CityHandler extends Handler
{

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		
		switch(message.what)
		{
			case 1: 
				// A non-null but empty list returns the province's own name and id to the caller
				// with result code 1 and closes the screen, instead of showing an empty list.
				if(BuySelCity.getAreaList(buySelCity) != null && BuySelCity.getAreaList(buySelCity).size() == 0)
				{
					Intent intent = new Intent();
					intent.putExtra("name", BuySelCity.getProvinceName(buySelCity));
					intent.putExtra("id", BuySelCity.getProvinceId(buySelCity));
					buySelCity.setResult(1, intent);
					buySelCity.finish();
				} else if(BuySelCity.getAreaList(buySelCity) != null)
				{
				BuySelCity.assignAdapter(buySelCity, new BuySelAreaListAdapter(BuySelCity.getContext(buySelCity), BuySelCity.getAreaList(buySelCity)));
					BuySelCity.getListView(buySelCity).setAdapter(BuySelCity.getAdapter(buySelCity));
				} else
				{
					HQCHApplication.getInstance().initToast("\u5730\u533A\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
				}
			break;
		default: 
			break;
		}
	}
	final BuySelCity buySelCity;

	
	public CityHandler(BuySelCity city)
	{
		buySelCity = city;
	}
}
