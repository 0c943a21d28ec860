/*
 * On click, shows the screen's wait dialog and asks ManageBindAccount to unbind with the arguments
 * 3 and 3.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.persion.ManageBindAccount;

public final class ManageBindTypeThreeListener implements android.content.DialogInterface.OnClickListener {

	final ManageBindAccount manageBindAccount;

	public ManageBindTypeThreeListener(ManageBindAccount manageBindAccount) {
		this.manageBindAccount = manageBindAccount;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ManageBindAccount.getWaitDialog(manageBindAccount).show();
		// The dialog is shown before the call, so it is up while the request runs.
		ManageBindAccount.unbindAccountByType(manageBindAccount,3, 3);
	}

}
