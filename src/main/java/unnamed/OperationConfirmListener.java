/*
 * Confirm button for the order operation dialog. It shows the loading dialog on the
 * operationOrderClick's order detail screen, then sends operation request 2 for that screen's
 * order id.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

public final class OperationConfirmListener implements DialogInterface.OnClickListener {

	final LivaeServiceOrderDetail.operationOrderClick owner;

	public OperationConfirmListener(LivaeServiceOrderDetail.operationOrderClick operationOrderClick) {
		owner = operationOrderClick;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		LivaeServiceOrderDetail.getLoadDialog(owner.orderDetail).show();
		LivaeServiceOrderDetail.requestOperation(owner.orderDetail, 2, LivaeServiceOrderDetail.getOrderId(owner.orderDetail));

	}
}
