/*
 * On click, shows the screen's progress dialog and asks ManageBindAccount to unbind with the
 * arguments 3 and 1.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.persion.ManageBindAccount;

public final class ManageBindTypeOneListener implements android.content.DialogInterface.OnClickListener {

	final ManageBindAccount manageBindAccount;

	public ManageBindTypeOneListener(ManageBindAccount manageBindAccount) {
		this.manageBindAccount = manageBindAccount;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ManageBindAccount.getProgressDialog(manageBindAccount).show();
		// The three ManageBindType listeners differ only in the dialog shown and the second
		// argument.
		ManageBindAccount.unbindAccountByType(manageBindAccount,3, 1);
	}

}
