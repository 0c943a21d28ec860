/*
 * Click listener that keeps the ManageBindAccount screen but whose onClick does nothing, so its
 * button has no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.persion.ManageBindAccount;

public final class ManageBindThirdCancelListener implements android.content.DialogInterface.OnClickListener {

	final ManageBindAccount manageBindAccount;

	public ManageBindThirdCancelListener(ManageBindAccount manageBindAccount) {
		this.manageBindAccount = manageBindAccount;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
