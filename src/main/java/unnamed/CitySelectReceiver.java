/*
 * Broadcast receiver that passes the city-selected action on to the navigation view it was built
 * with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.topmenu.NavigationHistoryView;

public final class CitySelectReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        // Only the city-select action is forwarded. Any other action is ignored.
        if (paramIntent.getAction().equals(YYGYContants.BROADCAST_ACTION_SELECTCITY)) {
            NavigationHistoryView.onCitySelected(navigationView);
            return;
        }
    }

    final NavigationHistoryView navigationView;

    /**
     * 地址选择回掉事件广播处理类
     */
    public CitySelectReceiver(NavigationHistoryView arg2) {
        super();
        navigationView = arg2;
    }
}
