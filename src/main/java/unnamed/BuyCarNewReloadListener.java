/*
 * Retry hook that BuyCarNewHandler installs on the load view after a failed cart load. It shows
 * the loading state again and calls reloadData(activity, 1).
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;

final class BuyCarNewReloadListener implements IReloadDataProgress {
	final BuyCarNewHandler handler;

	BuyCarNewReloadListener(BuyCarNewHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		BuyCarNew.getLoad(handler.activity).show(R.string.loading, true, true, "255");
		BuyCarNew.reloadData(handler.activity, 1);
	}
}
