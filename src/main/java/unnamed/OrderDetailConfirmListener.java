/*
 * Confirm button for the order detail dialog. It shows the loading dialog, records operation type
 * "2", then sends operation request 2 for the current order.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

public final class OrderDetailConfirmListener implements DialogInterface.OnClickListener {
	final LivaeServiceOrderDetail owner;
	
	public OrderDetailConfirmListener(
			LivaeServiceOrderDetail livaeServiceOrderDetail) {
		owner = livaeServiceOrderDetail;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		LivaeServiceOrderDetail.getLoadDialog(owner).show();
		// The type is set before the request, so OrderDetailHandler picks the delete wording; only
		// type "1" gets the confirm wording.
		LivaeServiceOrderDetail.setOperationType(owner, "2");
		LivaeServiceOrderDetail.requestOperation(owner, 2, LivaeServiceOrderDetail.getOrderId(owner));
	}
}
