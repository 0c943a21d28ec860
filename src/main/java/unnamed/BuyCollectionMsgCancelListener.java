/*
 * Negative-button handler for the delete confirmation opened by
 * BuyCollectionMsgItemLongClickListener; its onClick performs no action.
 */
package unnamed;

import android.content.DialogInterface;

final class BuyCollectionMsgCancelListener implements
		DialogInterface.OnClickListener {
	final BuyCollectionMsgItemLongClickListener parent;
	BuyCollectionMsgCancelListener(BuyCollectionMsgItemLongClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
