/*
 * Whatever button index arrives, the held activity is finished, closing the page that could not be
 * read along with its tip.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 阅读权限不足的提示框，取消：关闭没有权限阅读的页面
 */
public final class PowerTipCancelListener implements DialogInterface.OnClickListener {
	final Activity activity;

	public PowerTipCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
