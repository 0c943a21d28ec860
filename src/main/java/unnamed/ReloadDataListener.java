/*
 * Retry hook the order handler installs after a failed detail load. reloadData refreshes with code
 * 1, which is the handler's detail case.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;

final class ReloadDataListener implements IReloadDataProgress
{
	final BuyVirtualOrderHandler handler;
	
	ReloadDataListener(BuyVirtualOrderHandler buyvirtualorderhandler)
	{
		handler = buyvirtualorderhandler;
	}

	@Override
	public final void reloadData()
	{
		BuyVirtualOrderDetail.refreshData(handler.activity, 1);
	}
}
