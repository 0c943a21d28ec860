/*
 * Request that searches the local database with the trimmed search text and replaces the screen's
 * search list with the matches. It returns 1 on success and -1 if the search throws.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchFriend;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.List;

public final class SearchFriendTask implements XmppRequestPool.DoXmppRequest {
    final XfSearchFriend activity;

    public SearchFriendTask(XfSearchFriend friend) {
        super();
        this.activity = friend;
    }

    @Override
    public final int onXmppRequest() {
        try {
            List<RoasterInfoVo> items = RoasterMessageDao.getInstance(activity).searchFriend(XfSearchFriend.getSearchInput(activity).getText().toString().trim());
            // A null result keeps the old list. Otherwise the list is cleared and refilled in
            // place, so the same list object stays shared with SearchFriendHandler.
            if (items != null) {
                if (XfSearchFriend.getSearchList(activity) != null) {
                    XfSearchFriend.getSearchList(activity).clear();
				}
                XfSearchFriend.getSearchList(activity).addAll(items);
			}
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
		}
        return 1;
	}
}
