/*
 * Dialog button listener held by a RejectReasonClick of the order detail screen. Its onClick is
 * empty, so this button causes no order change.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

public final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
	
	final LivaeServiceOrderDetail.RejectReasonClick owner;
	
	public OrderDetailDismissListener(
			LivaeServiceOrderDetail.RejectReasonClick rejectReasonClick) {
		owner = rejectReasonClick;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}
}
