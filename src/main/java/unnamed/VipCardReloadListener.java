/*
 * Reload hook for the VIP card error view. On retry it calls BuyVipCard.a with 1 on the activity,
 * reached through the handler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyVipCard;

final class VipCardReloadListener
    implements IReloadDataProgress
{

    final VipCardHandler host;

    VipCardReloadListener(VipCardHandler cardHandler)
    {
        host = cardHandler;
    }

	public final void reloadData() {
		BuyVipCard.a(host.activity, 1);
	}
}
