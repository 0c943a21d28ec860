/*
 * Main-thread handler that shows search results when code 1 arrives. It hides the loading
 * indicator. It then either shows the empty view with an error toast when the result list is
 * empty, or hides the empty view and refreshes the adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchFriend;

@SuppressLint("HandlerLeak")
public final class SearchFriendHandler extends Handler {
    final XfSearchFriend activity;

    private SearchFriendHandler(XfSearchFriend friend) {
        super();
        this.activity = friend;
    }

    public SearchFriendHandler(XfSearchFriend friend, SearchResultItemClickListener2 listener) {
        this(friend);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                XfSearchFriend.getLoad(activity).hidden();
                if (XfSearchFriend.getSearchList(activity).size() == 0 || XfSearchFriend.getSearchList(activity) == null) {
                    XfSearchFriend.showErrorToast(activity, "没有此好友！");
                    XfSearchFriend.getEmptyView(activity).setVisibility(View.VISIBLE);
				} else {
                    XfSearchFriend.getEmptyView(activity).setVisibility(View.GONE);
                    // SearchFriendTask fills the screen's search list in place, so notifying the
                    // adapter is enough to redraw from it.
                    XfSearchFriend.getAdapter(activity).notifyDataSetChanged();
				}
                break;
		}
	}
}
