/*
 * Positive-button listener for the reject-reason dialog built by WithdrawHistoryHelpClickListener;
 * clicking runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

final class WithdrawHelpDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

	final WithdrawHistoryHelpClickListener owner;
	
    WithdrawHelpDialogClickListener(WithdrawHistoryHelpClickListener withdrawhistoryhelpclicklistener)
    {
    	owner = withdrawhistoryhelpclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
