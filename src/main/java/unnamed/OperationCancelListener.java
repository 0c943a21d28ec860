/*
 * Dialog button listener tied to an operationOrderClick of the order detail screen. Its onClick is
 * empty, so this button takes no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

public final class OperationCancelListener implements DialogInterface.OnClickListener {
	
	final LivaeServiceOrderDetail.operationOrderClick owner;
	
	public OperationCancelListener(
			LivaeServiceOrderDetail.operationOrderClick operationOrderClick) {
		owner = operationOrderClick;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}
}
