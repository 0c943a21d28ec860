/*
 * Request that removes the added-friend record for one JID from the local message database. It
 * returns 1 on success, or prints the stack trace and returns -1 if the call throws.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.vertify.activity.xmpp.xf.XfHandleNewFriend;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class DeleteFriendTask implements XmppRequestPool.DoXmppRequest {
    final XfHandleNewFriend activity;
    final String jid;

    public DeleteFriendTask(XfHandleNewFriend friend, String jidTemp) {
        super();
        this.activity = friend;
        this.jid = jidTemp;
    }

    @Override
    public final int onXmppRequest() {
        try {
            RoasterMessageDao.getInstance(activity).deleteAddedFriend(jid);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
		}
        return 1;
	}
}
