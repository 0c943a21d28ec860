/*
 * Retry hook for the discount screen's error view. It requests the discount list again with
 * argument 1, using the activity held by the handler that installed it.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;

final class BuyDiscountReloadListener implements IReloadDataProgress
{
	final BuyDiscountHandler handler;
	
	BuyDiscountReloadListener(BuyDiscountHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public final void reloadData()
	{
		BuyDiscountActivity.requestDiscountList(handler.activity, 1);
	}
}
