/*
 * On reload, shows the handler activity's loading view with a message resource, then asks
 * BuyProductDetail to request data again with argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

final class ProductReloadListener2 implements IReloadDataProgress {

final ProductDetailHandler outer;
		
	ProductReloadListener2(final ProductDetailHandler outer)
	{
		
		this.outer = outer;
	}
	
	@Override
	public final void reloadData()
	{
		BuyProductDetail.getLoadView(outer.activity).show(2131361836);
		BuyProductDetail.requestData(outer.activity, 1);
	}
	
}
