/*
 * Retry hook for the collection-message load view. It shows the loading state, then calls loadData
 * with 1 where the foot-refresh listener passes the current page.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyCollectionMsgList;

final class BuyCollectionMsgReloadListener implements IReloadDataProgress {
	final BuyCollectionMsgHandlerHolder parent;

	BuyCollectionMsgReloadListener(BuyCollectionMsgHandlerHolder parent) {
		this.parent = parent;
	}

	@Override
	public final void reloadData() {
		BuyCollectionMsgList.getLoad(parent.list).show(R.string.loading, true, true, "255");
		BuyCollectionMsgList.loadData(parent.list,1, 1);
	}
}
