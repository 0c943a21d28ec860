/*
 * Packages a Qzone share so it can be run later: run() passes the stored activity and bundle to
 * the act's share helper, with a listener that ignores the outcome.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import cn.cyrenia.vertify.activity.share.QzoneShareAct;

public final class QzoneShareRunnable3 implements Runnable
{

    final QzoneShareAct act;
    final Activity activity;
    final Bundle bundle;

    public QzoneShareRunnable3(QzoneShareAct qzoneshareact, Activity activity1, Bundle bundle1)
    {
        act = qzoneshareact;
        activity = activity1;
        bundle = bundle1;
    }

    public final void run()
    {
        act.shareHelper.shareToQzone(activity, bundle, new QzoneShareListener(this));
    }
}
