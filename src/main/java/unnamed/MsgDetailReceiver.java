/*
 * On any broadcast it is registered for, reloads the message detail by calling its loader with the
 * constant 2. The intent's action and extras are not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;

public final class MsgDetailReceiver extends BroadcastReceiver {
    final DynMsgDetail detail;

    public MsgDetailReceiver(DynMsgDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DynMsgDetail.loadData(detail, 2);
    }
}
