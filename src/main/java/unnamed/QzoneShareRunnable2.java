/*
 * Announces a share with a SHARE_ACTION_MSG broadcast, then shares the stored bundle to Qzone
 * through the util's Tencent instance and activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.weibo.QzoneShareUtil;

public final class QzoneShareRunnable2 implements Runnable {

	final QzoneShareUtil shareUtil;
	final Bundle bundle;
	public QzoneShareRunnable2(QzoneShareUtil shareUtil, Bundle bundle) {
		this.shareUtil = shareUtil;
		this.bundle = bundle;
	}
	@Override
	public final void run() {
		Intent it = new Intent();
        it.setAction(YYGYContants.SHARE_ACTION_MSG);
        // The broadcast goes out before the share call, so receivers are told even if sharing then
        // fails.
        shareUtil.activity.sendBroadcast(it);
		shareUtil.tencent.shareToQzone(shareUtil.activity, bundle, new EmptyUiListener(this));
	}

}
