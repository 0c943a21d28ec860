/*
 * Serves footer load-more requests for the product list: each onFootRefresh asks the list to load
 * its current page, with 1 as the third argument to loadData.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;

public final class DynPorductList5004FootRefreshListener implements OnFootRefreshListener{
	final DynPorductList5004 list;

	public DynPorductList5004FootRefreshListener(final DynPorductList5004 list){
		this.list = list;
	}
	
	public final void onFootRefresh() {
		DynPorductList5004.loadData(list, DynPorductList5004.getCurrentPage(list), 1);
		
	}
}
