/*
 * Dialog button handler on the virtual order screen that opens BuySelectRemark for a result,
 * asking it for a reason.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.vertify.activity.buy.BuyBaseParam;
import cn.cyrenia.vertify.activity.buy.BuySelectRemark;
import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;

public final class ReasonDialogClickListener implements DialogInterface.OnClickListener
{
	final BuyVirtualOrderDetail activity;
    public ReasonDialogClickListener(BuyVirtualOrderDetail buyVirtualOrderDetail)
    {
        activity = buyVirtualOrderDetail;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(BuyVirtualOrderDetail.a(activity), BuySelectRemark.class);
        // The operatetype extra carries BuyBaseParam.OPERATE_GET_REASON to the started screen.
        intent.putExtra("operatetype", BuyBaseParam.OPERATE_GET_REASON);
        // Request code 1 is what the virtual order screen's onActivityResult must match to pick up
        // the returned reason.
        activity.startActivityForResult(intent, 1);
    }
}
