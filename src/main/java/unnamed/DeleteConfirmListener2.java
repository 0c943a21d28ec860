/*
 * Positive-button listener for the delete confirm dialog. It shows the loading dialog and sends a
 * delete request with code 3 for the release at the captured list position.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;

final class DeleteConfirmListener2  implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	final int position;
	DeleteConfirmListener2(InfoReleaseActionListener actionlistener,int position) {
		
		super();
		owner = actionlistener;
		this.position = position;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
		InfoMyReleaseInfoList.getLoadDialog(owner.list).show();
		// position is the adapter index passed in when the dialog was built; InfoReleaseHandler
		// case 3 handles code 3.
		InfoMyReleaseInfoList.requestDelete(owner.list, 3, InfoMyReleaseInfoList.getItemList(owner.list).get(position).getInfoReleaseId());
	}
}
