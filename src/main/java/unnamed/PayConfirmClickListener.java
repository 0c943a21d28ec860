/*
 * When the dialog is confirmed, opens the order pay screen for the current text source, but only
 * if the screen's canStartPay check passes; otherwise the click does nothing. The pay screen is
 * started for result with request code 1, so its outcome returns to the detail screen's
 * onActivityResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;

/**
 * Pay confirm click listener for a text detail dialog.
 */
public final class PayConfirmClickListener implements DialogInterface.OnClickListener
{
    final DynPaySourceTxtDetail detail;

    public PayConfirmClickListener(DynPaySourceTxtDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if( DynPaySourceTxtDetail.canStartPay(detail))
        {
            Intent intent1 = new Intent(detail,
                    DynPaySourceOrderPay.class);
            intent1.putExtra("type", "1");// 购买
            intent1.putExtra("sourceId", DynPaySourceTxtDetail.getSourceId(detail));
            detail.startActivityForResult(intent1, 1);
        }
    }
}
