/*
 * Retry callback for the online payment screen's load view. It shows the loading view again, then
 * asks the payment screen, reached through the handler's payment field, to refresh its detail with
 * argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOnlinePayment;

final class OnlinePaymentReloadListener implements IReloadDataProgress
{
	final LiveServiceOnlinePaymentHandler handler;

	OnlinePaymentReloadListener(LiveServiceOnlinePaymentHandler liveserviceonlinepaymenthandler)
	{
		super();
		handler = liveserviceonlinepaymenthandler;
	}

	@Override
	public final void reloadData()
	{
		LiveServiceOnlinePayment.getLoad(handler.payment).show(
				2131361836, true, true, "255");
		LiveServiceOnlinePayment.refreshDetail(handler.payment, 1);
	}
}
