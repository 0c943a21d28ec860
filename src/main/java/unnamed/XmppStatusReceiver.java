/*
 * Shows a status text for XMPP connection broadcasts on the base activity's tip view. A successful
 * login (status 5) also calls back into the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.xmpp.XBaseAct;

public final class XmppStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        // A missing status reads as -1. That value and any unlisted code leave the text empty,
        // which clears the tip view.
        int intresult = paramIntent.getIntExtra("status", -1);
        String msg = "";
        switch (intresult) {
            case 9:
                msg = "服务器连接失败";
                break;
            case 1:
                msg = "服务器连接成功";
                break;
            case 3:
                msg = "服务器连接中";
                break;
            case 2:
                msg = "服务器连接失败";
                break;
            case 5:
                // onXmppLogin runs before the tip text is set.
                baseAct.onXmppLogin();
                msg = "登录成功";
                break;
            case 4:
                msg = "服务器连接失败,服务器异常";
                break;
            case 8:
                msg = "登录失败,账户或者密码错误";
                break;
            case 10:
                msg = "未知异常";
                break;

            default:
                break;
        }

        // The tip view may be null on activities without one, and then the status is not shown.
        if (baseAct.tv_tipMsg != null)
            baseAct.tv_tipMsg.setText(msg);
    }

    final XBaseAct baseAct;

    /**
     * 连接状态广播
     */
    public XmppStatusReceiver(XBaseAct arg2) {
        super();
        baseAct = arg2;
    }
}
