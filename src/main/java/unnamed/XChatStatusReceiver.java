/*
 * Listens for status broadcasts and asks XChatService to reconnect after a delay when the "status"
 * extra is 2 or 4; any other value is ignored, including a missing extra, which is read as -1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.service.XChatService;

public final class XChatStatusReceiver extends BroadcastReceiver {
    final XChatService service;

    public XChatStatusReceiver(XChatService xchatservice)
    {
        service = xchatservice;
    }
    @Override
    public final void onReceive(Context context,Intent itent)
    {
        switch(itent.getIntExtra("status", -1)) {
            default:
                return;

            case 2:
            case 4:
                break;
        }
        XChatService.delayReconnect(service);
    }
}
