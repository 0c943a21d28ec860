/*
 * Retry hook for the product list's error view. It asks again for the current page, so a failure
 * on page 3 retries page 3 rather than page 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;

final class ProductReloadListener implements IReloadDataProgress
{
	final BuyDiscountProductHandler handler;
	
	ProductReloadListener(BuyDiscountProductHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public final void reloadData()
	{
		BuyDisCountProductList.loadDiscountProducts(handler.productList, 1, BuyDisCountProductList.getCurrentPage(handler.productList));
	}
}
