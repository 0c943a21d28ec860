/*
 * Positive-button listener for the free refresh dialog, used when releaseLimitCount is "0" or "1".
 * It shows the loading dialog and sends a refresh request with code 5 for the captured position;
 * InfoReleaseHandler case 5 reloads page 1 on success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;

final class RefreshConfirmListener implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	final int position;
	RefreshConfirmListener(InfoReleaseActionListener actionlistener,int position) {
		
		super();
		owner = actionlistener;
		this.position = position;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
		InfoMyReleaseInfoList.getLoadDialog(owner.list).show();
		InfoMyReleaseInfoList.requestRefresh(owner.list, 5, InfoMyReleaseInfoList.getItemList(owner.list).get(position).getInfoReleaseId());
	}
}
