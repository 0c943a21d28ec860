/*
 * Reload hook for the sub-order result error view. On retry it shows the wait indicator and
 * repeats a request through BuySubOrderResult.a with argument 1.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;

final class SubOrderReloadListener
    implements IReloadDataProgress
{

    public final void reloadData()
    {
        // The wait indicator is shown before the request call, so it is already visible while the
        // call runs.
        BuySubOrderResult.b(host.activity).show(R.string.wait, true, true, "255");
        BuySubOrderResult.a(host.activity, BuySubOrderResult.c(host.activity), 1);
    }

    SubOrderReloadListener(SubOrderResultHolder subOrderResultHolder)
    {
        host = subOrderResultHolder;
    }

    final SubOrderResultHolder host;
}
