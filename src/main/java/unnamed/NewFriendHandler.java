/*
 * Main-thread handler for the new-friends screen that acts on replies by code. Code 1 is an accept
 * reply, 3 reloads the list and 2 refreshes the display. A successful accept falls through into
 * the reload, so the order of the cases matters.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.vertify.activity.xmpp.xf.XfHandleNewFriend;

@SuppressLint("HandlerLeak")
public final class NewFriendHandler extends Handler {
    final XfHandleNewFriend activity;

    private NewFriendHandler(XfHandleNewFriend friend) {
        super();
        this.activity = friend;
    }

    public NewFriendHandler(XfHandleNewFriend friend, NewFriendActionListener listener) {
        this(friend);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();
        // The reply text is read from the message bundle under the key "soresult".
        String result = msg.getData().getString("soresult");
        switch (msg.what) {
            case 1:
                XfHandleNewFriend.getLoadDialog(activity).hide();
                // validateResult judges the reply using the failure and success texts; when it
                // returns false, nothing else runs.
                if (!XfHandleNewFriend.validateResult(activity, result, "添加失败，请重试", "添加成功")) {
                    return;
                }
                RoasterMessageDao.getInstance(activity).updateIsAdd(XfHandleNewFriend.getInfoVo(activity), "1");
                // falls through: reload the list after a successful add

            case 3:
                // The reload request uses code 2, which is the code of the refresh case below.
                XfHandleNewFriend.requestAddFriendList(activity, 2);
                return;

            case 2:
                activity.refreshData();
                return;
		}
	}
}
