/*
 * Sends the request for the order at the stored row after the user accepts the delete dialog that
 * SpreadOrderActionListener opens with the type "1".
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.mcd.vo.appSpread.SpreadOrderVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadOrderList;

final class DeleteDialogConfirmListener implements DialogInterface.OnClickListener {
	DeleteDialogConfirmListener(SpreadOrderActionListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The same call as the other two confirm listeners, with 2 as the second argument; only
		// the type string saved earlier on SpreadOrderList differs, and the handler reads it to
		// word its result message.
		SpreadOrderList.requestOperation(owner.activity, 2, 
				((SpreadOrderVo)SpreadOrderList.getItemList(owner.activity).get(position)).getOrderId());
	}

	final SpreadOrderActionListener owner;
    final int position;
}
