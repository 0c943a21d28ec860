/*
 * Opens the person detail screen for a tapped new-friend row. The row's JID, name, status and
 * added flag are passed as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.xmpp.xf.XfHandleNewFriend;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;

public final class NewFriendItemClickListener implements AdapterView.OnItemClickListener {
    final XfHandleNewFriend activity;

    public NewFriendItemClickListener(XfHandleNewFriend friend) {
        super();
        this.activity = friend;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, XfPersonDetail.class);
        // The list's row 0 is not a data row, so position 1 maps to data index 0. Each extra reads
        // the same entry at position minus one.
        intent.putExtra("jid", XfHandleNewFriend.getData(activity).get(position - 1).getRoasterJid());
        intent.putExtra("name", XfHandleNewFriend.getData(activity).get(position - 1).getRoasterName());
        intent.putExtra("status", XfHandleNewFriend.getData(activity).get(position - 1).getStatus());
        intent.putExtra("isAdd", XfHandleNewFriend.getData(activity).get(position - 1).getRoaster_isadd());
        activity.startActivity(intent);
	}
}
