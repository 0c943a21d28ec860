/*
 * Pull-down refresh hook that hands every refresh gesture to BuyCollectionMsgList.refreshList for
 * the held list.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.buy.BuyCollectionMsgList;

public final class BuyCollectionMsgRefreshListener implements PullDownListView.OnRefreshListener {
	final BuyCollectionMsgList list;

	public BuyCollectionMsgRefreshListener(BuyCollectionMsgList list){
		this.list = list;
	}
	@Override
	public final void onRefresh() {
		BuyCollectionMsgList.refreshList(list);
	}
}
