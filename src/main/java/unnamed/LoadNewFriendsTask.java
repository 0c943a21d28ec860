/*
 * Request that loads every roster entry for the signed-in user's JID and the app ID from the local
 * database. It then replaces the new-friends screen's list with those entries. It returns 1 on
 * success and -1 if the query throws.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.xmpp.xf.XfHandleNewFriend;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.List;

public final class LoadNewFriendsTask implements XmppRequestPool.DoXmppRequest {
    final XfHandleNewFriend activity;

    public LoadNewFriendsTask(XfHandleNewFriend friend) {
        super();
        this.activity = friend;
    }

    @Override
    public final int onXmppRequest() {
        try {
            List<RoasterInfoVo> items = RoasterMessageDao.getInstance(activity).queryForAll(
                    XfHandleNewFriend.getSelfJid(activity), "YOUR_APP_ID");
            // A null result leaves the current list as it is, while an empty result clears it.
            if (items != null) {
                // The list backs the screen's adapter, so it changes on the main thread, before
                // the reply that notifies the adapter.
                activity.runOnUiThread(() -> {
                    if (XfHandleNewFriend.getData(activity) != null) {
                        XfHandleNewFriend.getData(activity).clear();
                    }
                    XfHandleNewFriend.getData(activity).addAll(items);
                });
			}
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
		}
        return 1;
	}
}
