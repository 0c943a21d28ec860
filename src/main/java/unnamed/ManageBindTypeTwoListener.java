/*
 * On click, shows the screen's busy dialog and asks ManageBindAccount to unbind with the arguments
 * 3 and 2.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.persion.ManageBindAccount;

public final class ManageBindTypeTwoListener implements android.content.DialogInterface.OnClickListener {

	final ManageBindAccount manageBindAccount;

	public ManageBindTypeTwoListener(ManageBindAccount manageBindAccount) {
		this.manageBindAccount = manageBindAccount;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ManageBindAccount.getBusyDialog(manageBindAccount).show();
		// Only the second argument, 2, separates this from the other two unbind listeners.
		ManageBindAccount.unbindAccountByType(manageBindAccount,3, 2);
	}

}
