/*
 * Dialog button listener for the order operation prompt. Its onClick is empty, so pressing it
 * takes no further action on the order.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

public final class OperationDismissListener implements DialogInterface.OnClickListener {

	final LivaeServiceOrderDetail.operationOrderClick owner;

	public OperationDismissListener(LivaeServiceOrderDetail.operationOrderClick operationOrderClick) {
		owner = operationOrderClick;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}
}
