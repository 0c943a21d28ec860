/*
 * Reloads the state-tracking data when the error panel's reload is triggered. It shows the loading
 * panel, then calls the screen's reloadData with 1, reaching the screen through the handler that
 * installed it.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveserviceStateTracking;

//点击重新加载
final class LiveserviceStateTrackingReloadListener implements
        cn.cyrenia.mcd.widget.IReloadDataProgress {

    LiveserviceStateTrackingReloadListener(LiveserviceStateTrackingHandler liveserviceStateTrackingHandler) {
        this.handler = liveserviceStateTrackingHandler;
    }

    @Override
    public final void reloadData() {
        LiveserviceStateTracking.getLoad(handler.trackingActivity).show(R.string.loading, true, true, "255");
        // Unlike the shop reload listener, no page reset happens here; only reloadData is called.
        LiveserviceStateTracking.reloadData(handler.trackingActivity, 1);
    }

    final LiveserviceStateTrackingHandler handler;
}
