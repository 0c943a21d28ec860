/*
 * Hides the video screen's player control bar and back view, and clears its control-shown flag so
 * that the state matches the hidden views.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;

/**
 * Runnable that hides the play indicator and preview controls.
 */
public final class HideVideoViewsRunnable implements Runnable
{
    final DynPaySourceVideoDetail detail;

    public HideVideoViewsRunnable(DynPaySourceVideoDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public final void run()
    {
        DynPaySourceVideoDetail.getPlayerControler(detail).setVisibility(View.GONE);
        DynPaySourceVideoDetail.getBackView(detail).setVisibility(View.GONE);
        DynPaySourceVideoDetail.setShowControlRoot(detail, false);
    }
}
