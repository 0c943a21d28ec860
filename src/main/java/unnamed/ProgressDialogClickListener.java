/*
 * Dialog button handler on the virtual order screen. It shows the object from
 * BuyVirtualOrderDetail.q and then calls BuyVirtualOrderDetail.d with 3.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;

public final class ProgressDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public ProgressDialogClickListener(BuyVirtualOrderDetail activity)
    {
    	this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The show happens before the call with 3, and that order holds on every click.
        BuyVirtualOrderDetail.q(activity).show();
        BuyVirtualOrderDetail.d(activity, 3);
    }
    
    final BuyVirtualOrderDetail activity;
}
