/*
 * Dialog button listener owned by the order detail screen. Its onClick is empty, so choosing this
 * button leaves the order unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

public final class OrderDetailCancelListener implements DialogInterface.OnClickListener {
	
	final LivaeServiceOrderDetail owner;
	
	public OrderDetailCancelListener(
			LivaeServiceOrderDetail livaeServiceOrderDetail) {
		owner = livaeServiceOrderDetail;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}
}
