/*
 * Fills BuySelArea's area list through getProSet, then sends empty message 1 so the activity's
 * handler can show the list.
 */
package unnamed;

import cn.cyrenia.vertify.activity.buy.BuySelArea;

public final class AreaLoadRunnable
	implements Runnable
{

	public void run()
	{
		buySelArea.getProSet(BuySelArea.getAreaList(buySelArea));
		BuySelArea.getHandler(buySelArea).sendEmptyMessage(1);
	}

	final BuySelArea buySelArea;

	public AreaLoadRunnable(BuySelArea area)
	{
		buySelArea = area;
	}
}
