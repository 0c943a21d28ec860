/*
 * Seeds the message DAO with one service and three messages, then checks the conversation list
 * that XFriendListAct shows. The list must collapse the messages into one row that carries the
 * service name, the content of the third message and the unread count. A long press then removes
 * the conversation from the screen and from the DAO.
 */
package cn.cyrenia.vertify.activity.xmpp;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Chat;

/** Service conversation list (J4): one row per service with its unread count; long press deletes. */
@RunWith(RobolectricTestRunner.class)
public class XFriendListActTest {

    private static final String ME = "10800619_1_0@localhost", SHOP = "10800619_1_1@localhost";

    /**
     * Saves one text message (content type 1, send status 2) between the user and the shop, with
     * the given direction and read status.
     */
    private static void message(ServerMessageDao dao, int sendType, int read, String text) {
        XChartMsgVo m = new XChartMsgVo();
        m.setAppId("YOUR_APP_ID");
        m.setUserJid(ME);
        m.setServerJid(SHOP);
        m.setSendType(sendType);
        m.setSendStatus(2);
        m.setMsgContentType(1);
        m.setMsgContent(text);
        m.setReadStatus(read);
        m.setCreateTime("2024-01-01 10:00:00");
        dao.saveXIMMessage(m);
    }

    @Test
    public void listsServiceChatsAndDeletesOne() throws Exception {
        Chat.startServers();
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).setUserJIDUserName(ME);
        ServerMessageDao dao = ServerMessageDao.getInstance(RuntimeEnvironment.getApplication());
        ServerInfoVo shop = new ServerInfoVo();
        shop.setServerJid(SHOP);
        shop.setServiceName("生活馆客服");
        dao.saveOrUpdateServerInfo(shop);
        // One message is sent and read, and two are received and unread. The row must therefore
        // show an unread count of 2 and the content of the third message.
        message(dao, 1, 1, "有货吗");
        message(dao, 2, 0, "有的");
        message(dao, 2, 0, "欢迎光临");

        final XFriendListAct act = Robolectric.buildActivity(XFriendListAct.class).setup().get();
        Chat.waitFor(() -> XFriendListAct.getChatList(act).size() == 1);
        XChartMsgVo row = XFriendListAct.getChatList(act).get(0);
        assertEquals("生活馆客服", row.getServerName());
        assertEquals("欢迎光临", row.getMsgContent());
        assertEquals(2, row.getNotReadMsgSum().intValue());

        ListView list = (ListView) act.findViewById(R.id.fgByOrder_listView_content);
        // Position 1 is the first row. The dialog's tv_btn_cancel button empties the list and
        // removes every stored message for the shop.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick();
        Chat.waitFor(() -> XFriendListAct.getChatList(act).isEmpty());
        assertEquals(0, dao.getChatMsgCount2Server(SHOP));
    }
}
