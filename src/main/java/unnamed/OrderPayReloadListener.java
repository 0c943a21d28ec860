/*
 * Retry action set by OrderPayHandler after a network error: it shows the loading view again and
 * re-requests the order detail with code 1, which the handler's case 1 then processes.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;

final class OrderPayReloadListener implements IReloadDataProgress {
	final OrderPayHandler handler;

	OrderPayReloadListener(OrderPayHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		DynPaySourceOrderPay.getLoad(this.handler.activity).show(
				R.string.loading, true, true, "255");
		DynPaySourceOrderPay.reloadDetail(this.handler.activity, 1);
	}
}
