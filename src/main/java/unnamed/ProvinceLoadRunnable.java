/*
 * Fills BuySelProvience's area list through getProSet, then sends empty message 1 so the
 * activity's handler can display the list or report the failure.
 */
package unnamed;

import cn.cyrenia.vertify.activity.buy.BuySelProvience;

public final class ProvinceLoadRunnable
	implements Runnable
{

	public void run()
	{
		buySelProvience.getProSet(BuySelProvience.getAreaList(buySelProvience));
		BuySelProvience.getHandler(buySelProvience).sendEmptyMessage(1);
	}

	final BuySelProvience buySelProvience;

	public ProvinceLoadRunnable(BuySelProvience provience)
	{
		buySelProvience = provience;
	}
}
