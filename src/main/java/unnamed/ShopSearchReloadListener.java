/*
 * Reload action for the search error view: it shows the loading state again and calls
 * requestDetail with 1.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.ShopSearchAct;

final class ShopSearchReloadListener implements IReloadDataProgress{

	final ShopSearchDataHandler handler;
	ShopSearchReloadListener(ShopSearchDataHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void reloadData() {
		// Uses the same loading arguments as the Enter key search path.
		ShopSearchAct.getLoad(handler.activity).show(R.string.loading,true,true,"255");
		ShopSearchAct.requestDetail(handler.activity, 1);
	}
}
