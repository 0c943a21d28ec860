/*
 * Dialog button listener holding a NumBerListener. Its onClick is empty, so a press runs no code
 * here beyond the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;

public final class NumberDialogCancelListener implements android.content.DialogInterface.OnClickListener
{
	final BuyCarNewAdapter.NumBerListener listener;

	public NumberDialogCancelListener(BuyCarNewAdapter.NumBerListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
