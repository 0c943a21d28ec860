/*
 * Retry action set by PurchasedHandler after a network error: it shows the loading view, then
 * reloads with code 1 so the handler's case 1 takes the new reply. The page state is left as it
 * was.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourcePurchased;

final class PurchasedReloadListener implements IReloadDataProgress {
	final PurchasedHandler handler;

	PurchasedReloadListener(PurchasedHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		DynPaySourcePurchased.getLoad(this.handler.activity).show(
				R.string.loading, true, true, "255");
		DynPaySourcePurchased.reloadDetail(this.handler.activity, 1);
	}
}
