/*
 * Second confirm button for the order operation dialog. Like OperationConfirmListener, it shows
 * the loading dialog and sends operation request 2 for the owning screen's order id.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

public final class OperationRepeatConfirmListener implements
		DialogInterface.OnClickListener {
	final LivaeServiceOrderDetail.operationOrderClick owner;

	public OperationRepeatConfirmListener(
			LivaeServiceOrderDetail.operationOrderClick operationOrderClick) {
		owner = operationOrderClick;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		LivaeServiceOrderDetail.getLoadDialog(owner.orderDetail).show();
		LivaeServiceOrderDetail.requestOperation(owner.orderDetail, 2, LivaeServiceOrderDetail.getOrderId(owner.orderDetail));
	}

}
