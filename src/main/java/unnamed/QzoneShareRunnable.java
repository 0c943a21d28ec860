/*
 * Runnable that first broadcasts an intent carrying the shared share action. It then asks the
 * util's tencent object to share the bundle to QQ from the util's activity, with results going to
 * a QqAuthUiListener.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.weibo.QzoneShareUtil;

public final class QzoneShareRunnable implements Runnable
{
    final QzoneShareUtil util;
    final Bundle bundle;

    public QzoneShareRunnable(QzoneShareUtil util, Bundle bundle)
    {
        this.util = util;
        this.bundle = bundle;
    }

    @Override
    public final void run()
    {
        Intent intent = new Intent();
        intent.setAction(YYGYContants.SHARE_ACTION_MSG);
        util.activity.sendBroadcast(intent);
        util.tencent.shareToQQ(util.activity, bundle, new QqAuthUiListener(this));
    }
}
