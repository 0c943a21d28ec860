/*
 * Appends incoming chat messages from a broadcast to the chat activity's list and redraws it. This
 * happens only when the current chat JID names one of two fixed server identities.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;

public final class XmppMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        XChartMsgVo msg = (XChartMsgVo) paramIntent.getSerializableExtra("msg");
        String currentChatJid = XChatAct.getCurrentChatServerJid(chatAct);
        // The current JID must have at least three parts separated by underscores, because the
        // third part is compared below.
        String[] arrStr = currentChatJid.split("_");
        // 只处理当前会话对应服务端的消息
        if ((msg != null) && ((("1@" + HQCHApplication.XMPP_SERVER_NAME).equals(arrStr[2])) || (("2@" + HQCHApplication.XMPP_SERVER_NAME).equals(arrStr[2])))) {
            XChatAct.getItemList(chatAct).add(msg);
            XChatAct.refreshChatList(chatAct);
        }
    }

    final XChatAct chatAct;

    public XmppMessageReceiver(XChatAct arg2) {
        super();
        chatAct = arg2;
    }
}
