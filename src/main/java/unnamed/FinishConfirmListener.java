/*
 * Positive-button listener for the status-change dialog. It shows the loading dialog and sends a
 * mark request with code 4 for the release at the captured position.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;

final class FinishConfirmListener implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	
	final int position;
	FinishConfirmListener(InfoReleaseActionListener actionlistener,int position) {
		
		super();
		owner = actionlistener;
		this.position = position;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
		InfoMyReleaseInfoList.getLoadDialog(owner.list).show();
		// InfoReleaseHandler case 4 handles this code and reloads page 1 when the reply passes its
		// check.
		InfoMyReleaseInfoList.requestRemark(owner.list, 4, InfoMyReleaseInfoList.getItemList(owner.list).get(position).getInfoReleaseId());
	}
}
