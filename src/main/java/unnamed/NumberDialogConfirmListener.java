/*
 * Reads the quantity typed into the adapter's dialog and stores it with setEditNums. It then
 * either prompts for a number or applies the quantity through updateNums, using the row data
 * carried by the NumBerListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;

/**
 * 输入数量对话框的确认事件
 */
public final class NumberDialogConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final BuyCarNewAdapter.NumBerListener listener;

	public NumberDialogConfirmListener(BuyCarNewAdapter.NumBerListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		BuyCarNewAdapter.setEditNums(listener.adapter, BuyCarNewAdapter.getDialog(listener.adapter).getText());
		// A stored value of -1 counts as no quantity entered. It only shows a long toast, and
		// nothing is updated.
		if (BuyCarNewAdapter.getEditNums(listener.adapter) == -1)
		{
			Toast.makeText(BuyCarNewAdapter.getContext(listener.adapter), "请输入数量", Toast.LENGTH_LONG).show();
		}
		else
		{
			// True is the save flag passed on to updateNums.
			BuyCarNewAdapter.updateNums(listener.adapter, listener.holder, BuyCarNewAdapter.getEditNums(listener.adapter), listener.childIndex, listener.activeItems, listener.groupIndex, listener.price, true, listener.productIndex);
		}

	}
}
