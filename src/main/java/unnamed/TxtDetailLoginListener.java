/*
 * Dialog button listener that opens the login screen from the text detail activity. The target
 * class comes from YYGYContants.getLoginClass(). The detail activity is not finished, so it stays
 * below the login screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;

public final class TxtDetailLoginListener implements DialogInterface.OnClickListener {
	final DynPaySourceTxtDetail activity;

	public TxtDetailLoginListener(DynPaySourceTxtDetail paramDynPaySourceTxtDetail) {
		this.activity = paramDynPaySourceTxtDetail;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent localIntent = new Intent(this.activity, YYGYContants.getLoginClass());
		this.activity.startActivity(localIntent);
	}
}
