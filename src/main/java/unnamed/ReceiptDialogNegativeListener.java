/*
 * Handles the negative button of the confirm-receipt dialog by doing nothing, so no request is
 * sent; owner is stored but not read.
 */
package unnamed;

import android.content.DialogInterface;

final class ReceiptDialogNegativeListener implements DialogInterface.OnClickListener {
	ReceiptDialogNegativeListener(SpreadOrderActionListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 不做任何处理
	}

	final SpreadOrderActionListener owner;
}
