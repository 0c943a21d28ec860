/*
 * Load-more hook for the pull-down list. When the footer refreshes, it calls
 * BuyCollectionMsgList.loadData with the list's current page value and 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.buy.BuyCollectionMsgList;

public final class BuyCollectionMsgFootRefreshListener implements
		PullDownListView.OnFootRefreshListener {
	final BuyCollectionMsgList list;

	public BuyCollectionMsgFootRefreshListener(BuyCollectionMsgList list){
		this.list = list;
	}

	@Override
	public final void onFootRefresh() {
		BuyCollectionMsgList.loadData(list,BuyCollectionMsgList.getCurrentPage(list), 1);

	}

}
