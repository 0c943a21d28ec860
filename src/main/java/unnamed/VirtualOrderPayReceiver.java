/*
 * Receives payment result broadcasts for the virtual order screen. On success it sets the order
 * status to "1", calls BuyVirtualOrderDetail.f, returns result code 1 and closes the screen. On
 * failure it reports an error and stays open.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;

public final class VirtualOrderPayReceiver extends BroadcastReceiver
{

	public VirtualOrderPayReceiver(BuyVirtualOrderDetail buyVirtualOrderDetail)
    {
        activity = buyVirtualOrderDetail;
    }

    public final void onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            // A missing "msg" extra defaults to 0, so a broadcast without it counts as success.
            // Any other value counts as failure.
            int i = intent.getIntExtra("msg", 0);
            if (i == 0)
            {//支付成功
                BuyVirtualOrderDetail.f(activity, "支付成功", 0);
                // The status is set before BuyVirtualOrderDetail.f runs, so that call already sees
                // "1".
                BuyVirtualOrderDetail.e(activity).setStatus("1");
                BuyVirtualOrderDetail.f(activity);
                // Result code 1 tells the calling screen the payment went through before finish()
                // closes this one.
                activity.setResult(1);
                activity.finish();
            }
            else
            {//支付失败
                BuyVirtualOrderDetail.g(activity, "支付失败,请重试", 0);
            }
        }
    }

    final BuyVirtualOrderDetail activity;
}
