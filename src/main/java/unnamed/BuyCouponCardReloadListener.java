/*
 * Retry hook for the coupon list. It calls loadCouponList with the card's current page and 1, and
 * does not show a loading state first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyCouponCard;

final class BuyCouponCardReloadListener implements IReloadDataProgress {
	final BuyCouponCardHandler handler;

	BuyCouponCardReloadListener(BuyCouponCardHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		BuyCouponCard.loadCouponList(handler.card, BuyCouponCard.getCurrentPage(handler.card), 1);
	}
}
