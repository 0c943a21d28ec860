/*
 * Retry action for a failed product-list load. It shows the activity's loader again and calls
 * reloadDetail with 1 to repeat the request.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadProductList;

final class ProductListRetryListener
    implements IReloadDataProgress
{

	final ProductListHandler handler;
	
    ProductListRetryListener(ProductListHandler productlisthandler)
    {
    	handler = productlisthandler;
    }

    public final void reloadData()
    {
    	SpreadProductList.getLoad(handler.list).show(0x7f0a002c, true, true, "255");
    	SpreadProductList.reloadDetail(handler.list, 1);
    }
}
