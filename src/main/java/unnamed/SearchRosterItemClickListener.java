/*
 * Opens the person detail screen for a tapped search result, passing its nickname as "name" and
 * its JID as "jid".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;
import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchRoster;

public final class SearchRosterItemClickListener implements AdapterView.OnItemClickListener {
   final XfSearchRoster roster;

   public SearchRosterItemClickListener(XfSearchRoster roster) {
      this.roster = roster;
   }

   public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      Intent intent = new Intent(this.roster, XfPersonDetail.class);
      // List indexes are one less than row positions, so position 1 reads the first search user;
      // position must be between 1 and the list size.
      intent.putExtra("name", XfSearchRoster.getSearchUsers(this.roster).get(position - 1).getNickName());
      intent.putExtra("jid", XfSearchRoster.getSearchUsers(this.roster).get(position - 1).getJid());
      this.roster.startActivity(intent);
   }
}
