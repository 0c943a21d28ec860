/*
 * Runs the customer-service chat with a shop's service account against the chat servers that
 * testsupport Chat starts before each test. openShopChat builds the chat screen with a
 * ServerInfoVo that holds only the bare account name. History lookups and the message DAO use the
 * full JID in SHOP instead. The tests cover sending and receiving with the server history, blank
 * input, and resending a picture whose file is missing.
 */
package cn.cyrenia.vertify.activity.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testsupport.Chat;

/** Customer-service chat with a shop's service account (J1 session, J2 chat, J3 server history). */
@RunWith(RobolectricTestRunner.class)
public class XChatActTest {

    /**
     * The full JID of the shop's service account. It is the key for the server history screen and
     * for the DAO's message count.
     */
    private static final String SHOP = "10800619_1_1@localhost";

    @Before
    public void servers() throws Exception {
        // The chat servers must be running before any login or chat screen is created.
        Chat.startServers();
    }

    private XChatAct openShopChat() {
        ServerInfoVo shop = new ServerInfoVo();
        shop.setServerJid("10800619_1_1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XChatAct.class)
                .putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FORM_PAGE)
                .putExtra(XChatAct.SERVER_INFO_PARAM, shop);
        return Robolectric.buildActivity(XChatAct.class, intent).setup().get();
    }

    /** A user gets a chat account, logs in, talks with the shop and sees both sides in the server's history. */
    @Test
    public void userChatsWithShopServiceAndSeesHistory() throws Exception {
        Chat.loginAs("1");
        // loginAs creates the chat account and stores the user's JID username, which the assertion
        // reads back.
        assertEquals("10800619_1_0@localhost", new ClientPersionInfo(RuntimeEnvironment.getApplication()).getUserJIDUserName());

        final XChatAct act = openShopChat();
        Chat.waitFor(() -> "生活馆客服".equals(XChatAct.getTvTitle(act).getText().toString()));
        ((EditText) act.findViewById(R.id.et_sendmessage)).setText("有货吗\uD83D\uDE00");
        act.findViewById(R.id.tv_send).performClick();
        // The text ends with a surrogate pair, the emoji U+1F600, so the send has to keep
        // characters beyond 16 bits. The wait ends when the one message reaches send status 2.
        Chat.waitFor(() -> XChatAct.getItemList(act).size() == 1 && XChatAct.getItemList(act).get(0).getSendStatus() == 2);

        // The shop's account sends to the user. The message must show up as the second item with
        // sendType 2, while the user's own message has sendType 1.
        Chat.shopSays("10800619_1_0", "有的，欢迎光临");
        Chat.waitFor(() -> XChatAct.getItemList(act).size() == 2);
        XChartMsgVo reply = XChatAct.getItemList(act).get(1);
        assertEquals("有的，欢迎光临", reply.getMsgContent());
        assertEquals(2, reply.getSendType().intValue());

        Intent his = new Intent(act, XChatHistory.class).putExtra("serviceJID", SHOP);
        final XChatHistory history = Robolectric.buildActivity(XChatHistory.class, his).setup().get();
        // The history screen loads from the server and must list both sides in send order, with
        // the emoji intact.
        Chat.waitFor(() -> XChatHistory.getMsgList(history).size() == 2);
        List<XChartMsgVo> msgs = XChatHistory.getMsgList(history);
        assertEquals("有货吗\uD83D\uDE00", msgs.get(0).getMsgContent());
        assertEquals(1, msgs.get(0).getSendType().intValue());
        assertEquals("有的，欢迎光临", msgs.get(1).getMsgContent());
        assertEquals(2, msgs.get(1).getSendType().intValue());
    }

    /** Blank input sends nothing and opens the picture panel instead. */
    @Test
    public void emptyMessageIsNotSent() throws Exception {
        Chat.loginAs("2");
        XChatAct act = openShopChat();
        ((EditText) act.findViewById(R.id.et_sendmessage)).setText("   ");
        act.findViewById(R.id.tv_send).performClick();
        // Runs the work posted to the main looper, so the assertions see the result of the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(XChatAct.getItemList(act).isEmpty());
        // Nothing is kept locally either: the DAO holds no messages for the shop.
        assertEquals(0, ServerMessageDao.getInstance(act).getChatMsgCount2Server(SHOP));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_file).getVisibility());
    }

    /** Resending a picture whose file is gone leaves the message in place instead of crashing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void resendOfMissingPictureKeepsMessage() throws Exception {
        Chat.loginAs("2");
        XChatAct act = openShopChat();
        // A picture message, content type 2, points at a path that does not exist. The test runs
        // in native graphics mode so that decoding goes through real graphics code.
        XChartMsgVo pic = new XChartMsgVo();
        pic.setMsgContentType(2);
        pic.setMsgContent("/nonexistent/gone.jpg");
        XChatAct.getItemList(act).add(pic);
        // Resending item 0 must return normally and leave the message in the list.
        act.onReSendBtnClick(0);
        assertEquals(1, XChatAct.getItemList(act).size());
    }
}
