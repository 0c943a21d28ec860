/*
 * Adapter callback on the sub-order result screen. A pay type change stores type j on order i and
 * redraws the list. An online-pay tap forwards the order index to the activity's payOnline. The
 * activity is reached through the SubOrderResultHolder.
 */
package unnamed;

import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;
import cn.cyrenia.vertify.activity.buy.adapter.BuySubOrderResultAdapter;

final class PayTypeChangeListener
    implements BuySubOrderResultAdapter.OnPayTypeChangeListener
{

    public final void onTypeChange(int i, int j)
    {
        // With no order list the change is dropped. With a list but no adapter the type is stored
        // without a redraw. i must index the list.
        if (BuySubOrderResult.d(host.activity) != null)
        {
            ((BuyOrderVo)BuySubOrderResult.d(host.activity).get(i)).setCurrentSelectType(j);
            if (BuySubOrderResult.g(host.activity) != null)
            {
                BuySubOrderResult.g(host.activity).notifyDataSetChanged();
            }
        }
    }

    public final void onPayOnLine(int i)
    {
        host.activity.payOnline(i);
    }

    PayTypeChangeListener(SubOrderResultHolder subOrderResultHolder)
    {
        host = subOrderResultHolder;
    }

    final SubOrderResultHolder host;
}
