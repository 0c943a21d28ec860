package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail$1;

/**
 * Dismiss button of the order detail dialog; does nothing beyond the dialog closing itself.
 */
public final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
	
	final LivaeServiceOrderDetail$1 owner;
	
	public OrderDetailDismissListener(
			LivaeServiceOrderDetail$1 livaeServiceOrderDetail$1) {
		owner = livaeServiceOrderDetail$1;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}
}
