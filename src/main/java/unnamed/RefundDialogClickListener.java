/*
 * Handles a dialog button on the refund application screen without checking which button was
 * pressed. It shows the refund info section and hides the return type and return goods sections.
 * It then sets new text on the two option labels and the submit button, stores refund type 3
 * through the activity's static accessor, and finally calls confirmReceipt.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import cn.cyrenia.vertify.activity.buy.BuyRefundApplyAct;

/**
 * Confirms receipt and switches the refund form to the refund-only option.
 */
public final class RefundDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public RefundDialogClickListener(BuyRefundApplyAct buyrefundapplyact)
    {
        act = buyrefundapplyact;
       
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // This shows the refund info and hides both return-goods sections.
        BuyRefundApplyAct.getRefundInfoLayout(act).setVisibility(View.VISIBLE);
        BuyRefundApplyAct.getReturnTypeLayout(act).setVisibility(View.GONE);
        BuyRefundApplyAct.getReturnGoodsLayout(act).setVisibility(View.GONE);
        BuyRefundApplyAct.getReturnOptionText(act).setText("\u9000\u8D27\u9000\u6B3E");
        BuyRefundApplyAct.getRefundOptionText(act).setText("\u4EC5\u9000\u6B3E");
        BuyRefundApplyAct.getSubmitButton(act).setText("\u7ACB\u523B\u7533\u8BF7\u9000\u6B3E");
        // The refund type is stored before confirmReceipt runs, so the new value is already in
        // place when confirmation starts.
        BuyRefundApplyAct.setRefundType(act, 3);
        BuyRefundApplyAct.confirmReceipt(act);
    }

	final BuyRefundApplyAct act;
}
