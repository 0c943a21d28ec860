/*
 * Handles taps on BuySelCity's city list. If an item reports a next level and the select type is
 * not "1", it opens BuySelArea for result with request code 1, passing the city id and the
 * province name joined to the item name. Otherwise the tapped city is returned to the caller with
 * result code 1 and the screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.buy.BuySelArea;
import cn.cyrenia.vertify.activity.buy.BuySelCity;

public final class CityItemClickListener
	implements AdapterView.OnItemClickListener
{

	@Override
	public void onItemClick( AdapterView<?> adapterView, View view, int i, long l )
	{
		// With select type "1" the city is always returned from here, even when a deeper level
		// exists.
		if(BuySelCity.getAreaList(buySelCity).get(i).isNext() && !"1".equals(BuySelCity.getSelectType(buySelCity)))
		{
			Intent intent = new Intent(BuySelCity.getContext(buySelCity), BuySelArea.class);
			intent.putExtra("cityid", (new StringBuilder()).append(BuySelCity.getAreaList(buySelCity).get(i).getCity_id()).toString());
			intent.putExtra("name", (new StringBuilder(String.valueOf(BuySelCity.getProvinceName(buySelCity)))).append(BuySelCity.getAreaList(buySelCity).get(i).getName()).toString());
			buySelCity.startActivityForResult(intent, 1);
		} else
		{
			Intent intent = new Intent();
			String areaName = BuySelCity.getAreaList(buySelCity).get(i).getName();
			int length = areaName.length();
			String cityName;
			// Outside select type "1", only the text after the last dot is used. A name with no
			// dot gives an empty city name, so "name" is then just the province name.
			if(areaName.contains("."))
				cityName = areaName.substring(areaName.lastIndexOf(".") + 1, length);
			else
				cityName = "";
			if("1".equals(BuySelCity.getSelectType(buySelCity)))
			{
				cityName = BuySelCity.getAreaList(buySelCity).get(i).getName();
				// 直辖市以省名作为城市名
				if("110000".equals(BuySelCity.getProvinceId(buySelCity)) || "120000".equals(BuySelCity.getProvinceId(buySelCity)) || "310000".equals(BuySelCity.getProvinceId(buySelCity)) || "500000".equals(BuySelCity.getProvinceId(buySelCity)))
					cityName = BuySelCity.getProvinceName(buySelCity);
			}
			// "name" holds the combined text, while "cityName" and "provinceName" carry the same
			// parts separately for callers that need them apart.
			intent.putExtra("name", (new StringBuilder(String.valueOf(BuySelCity.getProvinceName(buySelCity)))).append(cityName).toString());
			
			intent.putExtra("cityName", cityName);
			intent.putExtra("provinceName", BuySelCity.getProvinceName(buySelCity));
			
			intent.putExtra("id", BuySelCity.getAreaList(buySelCity).get(i).getCity_id());
			buySelCity.setResult(1, intent);
			buySelCity.finish();
		}
	}

	final BuySelCity buySelCity;

	public CityItemClickListener(BuySelCity city)
	{
		buySelCity = city;
	}
}
