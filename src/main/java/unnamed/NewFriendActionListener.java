/*
 * Handles the two row actions on the new-friends list. Remove asks to delete the request and pass
 * asks to confirm it. Both look up the row's roster JID by position in the screen's data list.
 */
package unnamed;

import android.content.Context;

import cn.cyrenia.vertify.activity.xmpp.adapter.XfHandlerNewFriendAdapter;
import cn.cyrenia.vertify.activity.xmpp.xf.XfHandleNewFriend;

public final class NewFriendActionListener implements XfHandlerNewFriendAdapter.OnRemoveListener {
    final XfHandleNewFriend activity;

    public NewFriendActionListener(XfHandleNewFriend friend) {
        super();
        this.activity = friend;
    }

    @Override
    public final void onRemoveItem(int position) {
        // Uses request code 3 for deletion; in NewFriendHandler, what 3 reloads the list.
        XfHandleNewFriend.requestDelFriend(activity, 3, XfHandleNewFriend.getData(activity).get(position).getRoasterJid());
	}

    @Override
    public final void onPass(int position) {
        XfHandleNewFriend.requestSureAddFriend(activity, 1, XfHandleNewFriend.getData(activity).get(position).getRoasterJid());
        // The accepted entry is saved on the screen, where NewFriendHandler's case 1 reads it to
        // mark the entry as added.
        XfHandleNewFriend.setInfoVo(activity, XfHandleNewFriend.getData(activity).get(position));
        XfHandleNewFriend.sendAddFriendBroadcast((Context) activity);
	}
}
