/*
 * Fills BuySelCity's area list through getProSet, then sends empty message 1 so the activity's
 * handler can either show the list or return the province.
 */
package unnamed;

import cn.cyrenia.vertify.activity.buy.BuySelCity;

public final class CityLoadRunnable
	implements Runnable
{

	public void run()
	{
		buySelCity.getProSet(BuySelCity.getAreaList(buySelCity));
		BuySelCity.getHandler(buySelCity).sendEmptyMessage(1);
	}

	final BuySelCity buySelCity;

	public CityLoadRunnable(BuySelCity city)
	{
		buySelCity = city;
	}
}
