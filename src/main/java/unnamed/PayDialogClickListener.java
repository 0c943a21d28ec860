/*
 * Dialog click listener that holds the order-pay activity. Its onClick body is empty, so a click
 * on the dialog runs no code here.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;

public final class PayDialogClickListener implements DialogInterface.OnClickListener
{
	final DynPaySourceOrderPay activity;
	
	public PayDialogClickListener(DynPaySourceOrderPay activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}
}
