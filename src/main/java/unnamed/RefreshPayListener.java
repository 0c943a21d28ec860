/*
 * Positive-button listener for the refresh dialog when the item's limit count is neither "0" nor
 * "1". Instead of refreshing directly, it opens the pay screen for that release.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.activity.infoRelease.InfoOrderPay;

final class RefreshPayListener implements android.content.DialogInterface.OnClickListener {
	final InfoReleaseActionListener owner;
	final int position;
	RefreshPayListener(InfoReleaseActionListener actionlistener,int position) {
		
		super();
		owner = actionlistener;
		this.position = position;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
		Intent it = new Intent(owner.list,InfoOrderPay.class);
		it.putExtra("infoReleaseId", InfoMyReleaseInfoList.getItemList(owner.list).get(position).getInfoReleaseId());
		// With type "2", PayHandler case 6 reports success and finishes instead of showing the
		// success layout.
		it.putExtra("type", "2");
		// Started for result with request code 2, so the pay screen's setResult(1) returns to this
		// list.
		owner.list.startActivityForResult(it,2);
	}
}
