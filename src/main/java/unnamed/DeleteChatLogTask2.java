/*
 * Request that deletes the locally stored chat log between a user and a roster contact for an app
 * ID. It reports 1 on success and -1 if the database call throws.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class DeleteChatLogTask2 implements XmppRequestPool.DoXmppRequest {
    final XfPersonDetail detail;
    final String appId, userJid, roasterJid;

    public DeleteChatLogTask2(XfPersonDetail detail, String appId, String userJid, String roasterJid) {
        super();
        this.detail = detail;
        this.appId = appId;
        this.userJid = userJid;
        this.roasterJid = roasterJid;
    }

    @Override
    public final int onXmppRequest() {
        try {
            RoasterMessageDao.getInstance(detail).delRosterChatLogByJID(appId, userJid, roasterJid);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
		}
        return 1;
	}
}
