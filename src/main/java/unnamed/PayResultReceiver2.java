/*
 * Receives payment result broadcasts for the sub-order result screen. A "msg" value of 0 reports
 * success and calls BuySubOrderResult.j; any other value reports a failure asking the user to
 * retry.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;

/** 支付结果通知 */
public final class PayResultReceiver2 extends BroadcastReceiver
{//支付结果通知
    public PayResultReceiver2(BuySubOrderResult activity)
    {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            // A missing "msg" extra defaults to 0, so a broadcast without it counts as success.
            // For example, 1 or -1 both count as failure.
            int i = intent.getIntExtra("msg", 0);
            if (i == 0)
            {
                BuySubOrderResult.f(activity, "支付成功", 0);
                BuySubOrderResult.j(activity);
            }
            else
            {
                BuySubOrderResult.g(activity, "支付失败,请重试", 0);
            }
        }
    }

    final BuySubOrderResult activity;
}
