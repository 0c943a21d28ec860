/*
 * Retries the order list after SpreadOrderListHandler showed an error: the loading view returns to
 * its progress state and requestList runs again with the page counter unchanged.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadOrderList;

final class SpreadOrderListReloadListener implements IReloadDataProgress {
	SpreadOrderListReloadListener(SpreadOrderListHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		SpreadOrderList.getLoad(handler.activity).show(2131361836, true, true, "255");
		SpreadOrderList.requestList(handler.activity, 1);
	}

	final SpreadOrderListHandler handler;
}
