/*
 * Tests friend features with two chat users taking turns on one device. Chat.loginAs switches the
 * acting user, and Chat.waitFor polls until a condition holds. Screens are chained with next,
 * which builds the activity from the intent the previous one started. The ws helper calls the chat
 * web service directly, to set up a friendship or to read the blacklist from the server.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Chat;

/** Friends: two app users find each other, add, chat, remark and blacklist (one device, users in turn). */
@RunWith(RobolectricTestRunner.class)
public class XfFriendsTest {

    /**
     * Runs before each test, so every test starts with the chat servers up.
     */
    @Before
    public void servers() throws Exception {
        Chat.startServers();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the oldest intent started and not yet taken, so repeated calls follow the screens
        // in order. It fails if that intent's class is not the expected one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String ws(String method, String json) {
        // Sends the method name and a JSON body to the chat web service and returns the reply as a
        // string. Tests poll on that string to see server state.
        return WebServiceRequest.call(YYGYContants.XMPP_MEG, "http://ws.example", method, "json", json);
    }

    /** The message center once its message tab has read the chat history: a tab switched before would get the reply detached. */
    private static XfMsgCenter msgCenter() throws InterruptedException {
        XfMsgCenter center = Robolectric.buildActivity(XfMsgCenter.class).setup().get();
        final MsgFragment chats = (MsgFragment) center.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The message tab sits in fragment_content. Its load dialog closing marks the chat history
        // as read.
        Chat.waitFor(() -> !MsgFragment.getLoadDialog(chats).isShowing());
        return center;
    }

    private static XfChatAct chatWith(String userId) {
        RoasterInfoVo friend = new RoasterInfoVo();
        // Builds the friend's JID from the user id: "5" gives "10800619_5_0". The chat then opens
        // as if chosen from the chat list.
        friend.setRoasterJid("10800619_" + userId + "_0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XfChatAct.class)
                .putExtra(XfChatAct.REQUEST_FROM_PARAM, XfChatAct.REQUEST_FORM_CHATLIST)
                .putExtra(XfChatAct.SERVER_INFO_PARAM, friend);
        return Robolectric.buildActivity(XfChatAct.class, intent).setup().get();
    }

    /** User 4 finds user 3, sends a friend request; user 3 gets it and accepts; both are friends. */
    @Test
    public void usersFindEachOtherAndBecomeFriends() throws Exception {
        Chat.loginAs("3");
        // Both users log in; the last one, 4, is the acting user for the search.
        Chat.loginAs("4");
        final XfSearchRoster search = Robolectric.buildActivity(XfSearchRoster.class).setup().get();
        ((EditText) search.findViewById(R.id.xf_search_roster_et_search)).setText("10800619_3_0");
        XfSearchRoster.triggerSearch(search, 1);
        Chat.waitFor(() -> XfSearchRoster.getSearchUsers(search).size() == 1);
        ListView found = (ListView) search.findViewById(R.id.xf_search_roster_lv);
        // Position 1 is the first result, after the header.
        found.performItemClick(null, 1, 1);
        final XfPersonDetail stranger = next(search, XfPersonDetail.class);
        final TextView add = (TextView) stranger.findViewById(R.id.xf_personDetail_btn_add);
        // The add button reading 添加好友 shows the detail has loaded 3 as not yet a friend.
        Chat.waitFor(() -> "添加好友".contentEquals(add.getText()));
        add.performClick();
        final XfValidate validate = next(stranger, XfValidate.class);
        ((EditText) validate.findViewById(R.id.xf_validate_et_msg)).setText("我是4号");
        validate.findViewById(R.id.xf_validate_btn_save).performClick();
        Chat.waitFor(validate::isFinishing);

        Chat.loginAs("3");
        final RoasterMessageDao dao = RoasterMessageDao.getInstance(RuntimeEnvironment.getApplication());
        // After switching to 3, the request is known to have arrived when the DAO's add-friend
        // count reaches 1.
        Chat.waitFor(() -> dao.getAddFriendCount() == 1);
        final XfHandleNewFriend requests = Robolectric.buildActivity(XfHandleNewFriend.class).setup().get();
        Chat.waitFor(() -> XfHandleNewFriend.getData(requests).size() == 1);
        RoasterInfoVo request = XfHandleNewFriend.getData(requests).get(0);
        // The requester comes back as a full JID with @localhost, and the validation message is
        // carried as its status.
        assertEquals("10800619_4_0@localhost", request.getRoasterJid());
        assertEquals("我是4号", request.getStatus());
        ListView list = (ListView) requests.findViewById(R.id.lv);
        // Adapter position 1 is the first request. Tapping its add button accepts it, which brings
        // the pending count back to 0.
        list.getAdapter().getView(1, null, list).findViewById(R.id.xfans_item_new_friend_btn_add).performClick();
        Chat.waitFor(() -> dao.getAddFriendCount() == 0);

        final XfMsgCenter center = msgCenter();
        center.findViewById(R.id.ll_friend).performClick();
        Chat.waitFor(() -> FriendFragment.rosterList.size() == 1);
        assertEquals("10800619_4_0", FriendFragment.rosterList.get(0).getJid());
    }

    /** Text and an emoji go both ways; the chat screen opened anew and the friend's history screen show them. */
    @Test
    public void friendsChatBothWaysAndKeepHistory() throws Exception {
        Chat.loginAs("5");
        Chat.loginAs("6");
        final XfChatAct toFive = chatWith("5");
        EditText input = (EditText) toFive.findViewById(R.id.et_sendmessage);
        input.setText("晚上好");
        // Puts the cursor at the end, so the tapped emoji is added after the text. The received
        // message is the text followed by U+1F600's surrogate pair.
        input.setSelection(input.length());
        toFive.onEmoticonTap("1F600");
        toFive.findViewById(R.id.tv_send).performClick();
        // Waits for the single message's send status to read 2 before switching users.
        Chat.waitFor(() -> XfChatAct.getItemList(toFive).size() == 1 && XfChatAct.getItemList(toFive).get(0).getSendStatus() == 2);

        Chat.loginAs("5");
        final RoasterMessageDao dao = RoasterMessageDao.getInstance(RuntimeEnvironment.getApplication());
        // User 5 knows 6's message has arrived when the DAO holds one message for 6's JID.
        Chat.waitFor(() -> dao.getChatMsgCount2Roster("10800619_6_0@localhost") == 1);
        final XfChatAct toSix = chatWith("6");
        Chat.waitFor(() -> XfChatAct.getItemList(toSix).size() == 1);
        assertEquals("晚上好\uD83D\uDE00", XfChatAct.getItemList(toSix).get(0).getMsgContent());
        ((EditText) toSix.findViewById(R.id.et_sendmessage)).setText("你好呀");
        toSix.findViewById(R.id.tv_send).performClick();
        // Waits on the last message in the list, which is the reply just sent.
        Chat.waitFor(() -> XfChatAct.getItemList(toSix).get(XfChatAct.getItemList(toSix).size() - 1).getSendStatus() == 2);

        Chat.loginAs("6");
        Chat.waitFor(() -> dao.getChatMsgCount2Roster("10800619_5_0@localhost") == 2);
        HQCHApplication.XMPP_HAVE_ROSTER_POWER = 1; // clientBase.json msg_haveFriends
        XfMsgCenter center = Robolectric.buildActivity(XfMsgCenter.class).setup().get();
        final MsgFragment chats = (MsgFragment) center.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        Chat.waitFor(() -> MsgFragment.getMsgList(chats).size() == 1);
        assertEquals("你好呀", MsgFragment.getMsgList(chats).get(0).getMsgContent());
        // its row, swiped left over two moves, follows the finger
        ListView rows = chats.getView().findViewById(R.id.content_view);
        // Waits until a message row is laid out after the headers, so the touch points below land
        // on it.
        Chat.waitFor(() -> rows.getChildCount() > rows.getHeaderViewsCount());
        View row = rows.getChildAt(rows.getHeaderViewsCount());
        // The touch starts 10 px in from the right edge, at the row's vertical middle.
        float x = rows.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 30, y, 0));
        rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        // The moves go to x−30 and then x−40. The row's scroll of 40 matches the total distance
        // from the down point, not the 70 the two offsets would add up to.
        assertEquals(40, row.getScrollX());
        final XfChatAct again = chatWith("5");
        Chat.waitFor(() -> XfChatAct.getItemList(again).size() == 2);
        List<XChartMsgVo> shown = XfChatAct.getItemList(again);
        // Seen by 6, the first message, which 6 sent, has send type 1. The reply from 5 has send
        // type 2.
        assertEquals(1, shown.get(0).getSendType().intValue());
        assertEquals(2, shown.get(1).getSendType().intValue());
        assertEquals("你好呀", shown.get(1).getMsgContent());

        Intent show = new Intent(RuntimeEnvironment.getApplication(), XfPersonDetail.class).putExtra("jid", "10800619_5_0");
        XfPersonDetail detail = Robolectric.buildActivity(XfPersonDetail.class, show).setup().get();
        detail.findViewById(R.id.xf_personDetail_ll_history_msg).performClick();
        final XfChatHistory history = next(detail, XfChatHistory.class);
        Chat.waitFor(() -> XfChatHistory.getItemList(history).size() == 2);
        // With two messages loaded, the history screen hides its empty view.
        assertEquals(View.GONE, history.findViewById(R.id.layout_empty).getVisibility());
    }

    /** A friend gets a remark, goes on the blacklist and is taken off it from the contacts' blacklist. */
    @Test
    public void remarkAndBlacklistAFriend() throws Exception {
        Chat.loginAs("8");
        Chat.loginAs("7");
        // Makes 8 and 7 friends on the server directly, skipping the request screens.
        ws("sureAddFriend", "{\"userJID\":\"10800619_8_0@localhost\",\"friendJID\":\"10800619_7_0@localhost\"}");

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), XfUpdateRemark.class)
                .putExtra("jid", "10800619_8_0").putExtra("userJid", "10800619_7_0");
        final XfUpdateRemark remark = Robolectric.buildActivity(XfUpdateRemark.class, edit).setup().get();
        ((EditText) remark.findViewById(R.id.xf_update_remark_et_remark)).setText("老同学");
        remark.findViewById(R.id.xf_update_remark_btn_save).performClick();
        Chat.waitFor(remark::isFinishing);

        Intent show = new Intent(RuntimeEnvironment.getApplication(), XfPersonDetail.class).putExtra("jid", "10800619_8_0@localhost");
        final XfPersonDetail detail = Robolectric.buildActivity(XfPersonDetail.class, show).setup().get();
        Chat.waitFor(() -> "老同学".equals(XfPersonDetail.getRemark(detail)));
        // For a friend, the add button reads 发送消息.
        assertEquals("发送消息", XfPersonDetail.getBtnAdd(detail).getText().toString());
        detail.findViewById(R.id.xf_personDetail_btn_blackList).performClick();
        // Blacklisting takes the blacklist button and then the getBtnPic view. The test then polls
        // the server until 7's blacklist contains 8.
        XfPersonDetail.getBtnPic(detail).performClick();
        Chat.waitFor(() -> ws("blackList", "{\"userJID\":\"10800619_7_0\"}").contains("10800619_8_0"));

        final XfMsgCenter center = msgCenter();
        center.findViewById(R.id.ll_friend).performClick();
        // The friend tab's views appear only after the tab switch, so the blacklist entry is
        // waited for.
        Chat.waitFor(() -> center.findViewById(R.id.ll_blacklist) != null);
        center.findViewById(R.id.ll_blacklist).performClick();
        final XfBlackList black = next(center, XfBlackList.class);
        Chat.waitFor(() -> XfBlackList.getBlackList(black).size() == 1);
        ((ListView) black.findViewById(R.id.lv)).performItemClick(null, 1, 1);
        final XfPersonDetail blocked = next(black, XfPersonDetail.class);
        Chat.waitFor(() -> "老同学".equals(XfPersonDetail.getRemark(blocked)));
        blocked.findViewById(R.id.xf_personDetail_btn_blackList).performClick();
        XfPersonDetail.getBtnPic(blocked).performClick();
        // The same two taps remove 8. The test polls until 8 is gone from the list and then checks
        // that the add button can be tapped again.
        Chat.waitFor(() -> !ws("blackList", "{\"userJID\":\"10800619_7_0\"}").contains("10800619_8_0"));
        assertTrue(XfPersonDetail.getBtnAdd(blocked).isClickable());
    }
}
