/*
 * Finishes the given activity when the dialog is clicked, whichever button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 阅读权限不足，确定：关闭没有权限阅读的页面
 */
public final class PowerDeniedConfirmListener implements DialogInterface.OnClickListener {
	final Activity activity;

	public PowerDeniedConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
