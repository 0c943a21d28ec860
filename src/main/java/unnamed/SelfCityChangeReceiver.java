/*
 * Broadcast receiver that refreshes a SelfCityChangeView's city when it gets the YYGYContants
 * select-city action; intents with any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.free.self.SelfCityChangeView;

/**
 * 自由broadcastreceiver,主要目的是切换城市时  刷新数据
 *
 *
 */
public final class SelfCityChangeReceiver extends BroadcastReceiver {
    final SelfCityChangeView view;

    public SelfCityChangeReceiver(SelfCityChangeView selfCityChangeView) {
        view = selfCityChangeView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(YYGYContants.BROADCAST_ACTION_SELECTCITY))
            SelfCityChangeView.refreshCity(view);
    }
}
