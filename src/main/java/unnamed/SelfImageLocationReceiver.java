/*
 * Starts the city lookup once per locating cycle: on the location broadcast, if the view is not
 * already locating, it marks the view as locating and sends message 2 to the view's handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.self.SelfImageView;

/**
 * 自由 图片 受理位置的receiver
 *
 *
 */
public final class SelfImageLocationReceiver extends BroadcastReceiver {
    final SelfImageView view;

    public SelfImageLocationReceiver(SelfImageView selfImageView) {
        view = selfImageView;
    }

    @Override
    public final void onReceive(Context context, Intent mIntent) {//用状态标记，定位广播只处理一次
        if (mIntent.getAction().equals(YYGYContants.BROADCAST_ACTION_LOCATION) && !SelfImageView.isLocating(view)) {
            SelfImageView.setLocating(view, true);
            SelfImageView.getHandler(view).sendEmptyMessage(2);
        }
    }
}
