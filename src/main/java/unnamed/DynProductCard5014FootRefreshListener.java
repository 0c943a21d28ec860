/*
 * Serves footer load-more requests for the product card list: each onFootRefresh asks the screen
 * to load its current page, with 1 as the third argument.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;

public final class DynProductCard5014FootRefreshListener implements OnFootRefreshListener{
	final DynProductCard5014 card;
	
	public DynProductCard5014FootRefreshListener(final DynProductCard5014 card){
		this.card = card;
	}

	public final void onFootRefresh() {
		DynProductCard5014.loadData(card, DynProductCard5014.getCurrentPage(card), 1);
		
	}
}
