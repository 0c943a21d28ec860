/*
 * Positive-button handler for the delete confirmation; it calls del() on the BuyCollectionMsgList,
 * whose delete index the long-click listener stored before opening the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class BuyCollectionMsgDeleteListener implements
		DialogInterface.OnClickListener {
	final BuyCollectionMsgItemLongClickListener parent;
	BuyCollectionMsgDeleteListener(BuyCollectionMsgItemLongClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.list.del();
		
	}
}
