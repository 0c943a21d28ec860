/*
 * Each test starts the chat servers and takes the DAO for the application, then writes through a
 * helper that stores an unread text message between fixed ME and FRIEND jids. The tests check
 * paging order, deleting a chat with the jids in either order, and that a repeated friend request
 * keeps one row.
 */
package cn.cyrenia.mcd.db.manager;

import static org.junit.Assert.assertEquals;

import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Chat;

/** The friend message store: pages newest first, deletes a chat whichever way the jids come, keeps one request per person. */
@RunWith(RobolectricTestRunner.class)
public class RoasterMessageDaoTest {

    private static final String ME = "10800619_1_0@localhost", FRIEND = "10800619_2_0@localhost";
    private RoasterMessageDao dao;

    @Before
    public void fresh() throws Exception {
        Chat.startServers();
        dao = RoasterMessageDao.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Every message is saved with readStatus 0, so all of them count as unread.
     */
    private void save(String text) {
        XChartMsgVo m = new XChartMsgVo();
        m.setAppId("YOUR_APP_ID");
        m.setUserJid(ME);
        m.setServerJid(FRIEND);
        m.setSendType(2);
        m.setMsgContentType(1);
        m.setMsgContent(text);
        m.setReadStatus(0);
        dao.saveXIMMessage(m);
    }

    @Test
    public void pagesHoldTheNewestMessagesInOrder() {
        for (int i = 1; i <= 25; i++)
            save("m" + i);
        // Page 1 of size 20 over 25 messages holds the newest 20, oldest first: m6 through m25.
        List<XChartMsgVo> first = dao.getMessageListByFrom(ME, FRIEND, 1, 20, 25);
        assertEquals(20, first.size());
        assertEquals("m6", first.get(0).getMsgContent());
        assertEquals("m25", first.get(19).getMsgContent());
        // Page 2 holds the remaining 5, starting at m1.
        List<XChartMsgVo> older = dao.getMessageListByFrom(ME, FRIEND, 2, 20, 25);
        assertEquals(5, older.size());
        assertEquals("m1", older.get(0).getMsgContent());
        // All 25 saved messages are unread and show up in the history entry for the one friend.
        assertEquals(25, dao.getRosterHisList(ME).get(0).getNotReadMsgSum().intValue());
    }

    @Test
    public void chatLogIsDeletedWhicheverWayTheJidsCome() {
        save("a");
        // FRIEND first, then ME: the reverse of how the message was saved must still clear the
        // chat.
        dao.delRosterChatLogByJID("YOUR_APP_ID", FRIEND, ME);
        assertEquals(0, dao.getChatMsgCount2Roster(FRIEND));
        save("b");
        dao.delRosterChatLogByJID("YOUR_APP_ID", ME, FRIEND);
        assertEquals(0, dao.getChatMsgCount2Roster(FRIEND));
    }

    @Test
    public void oneRequestPerPersonUntilAccepted() {
        RoasterInfoVo req = new RoasterInfoVo();
        req.setAppId("YOUR_APP_ID");
        req.setUserJid(ME);
        req.setRoasterJid(FRIEND);
        req.setStatus("你好");
        req.setRoaster_isadd("0");
        // The same request is saved twice with a changed status; only one pending row must remain,
        // holding the later status.
        dao.saveApplyFriend(req);
        req.setStatus("我是小王");
        dao.saveApplyFriend(req);
        assertEquals(1, dao.getAddFriendCount());
        assertEquals("我是小王", dao.queryFirstInfoVo().getStatus());
        // Marking it added takes it out of the pending count, yet it stays in queryForAll for ME.
        dao.updateIsAdd(req, "1");
        assertEquals(0, dao.getAddFriendCount());
        assertEquals(1, dao.queryForAll(ME, "YOUR_APP_ID").size());
    }
}
