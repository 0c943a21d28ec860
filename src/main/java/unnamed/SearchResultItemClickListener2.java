/*
 * Opens the person detail screen for a tapped search result, passing its name and JID as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;
import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchFriend;

public final class SearchResultItemClickListener2 implements AdapterView.OnItemClickListener {
    final XfSearchFriend activity;

    public SearchResultItemClickListener2(XfSearchFriend friend) {
        super();
        this.activity = friend;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, XfPersonDetail.class);
        // Row 0 is not a data row, so position 1 maps to index 0, and a tap at position 0 opens
        // nothing.
        if (position - 1 >= 0) {
            intent.putExtra("name", XfSearchFriend.getSearchList(activity).get(position - 1).getRoasterName());
            intent.putExtra("jid", XfSearchFriend.getSearchList(activity).get(position - 1).getRoasterJid());
            activity.startActivity(intent);
		}
	}
}
