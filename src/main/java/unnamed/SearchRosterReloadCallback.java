/*
 * Acts as the reload hook that the loading view gets after a failed search; reloadData reruns the
 * search on the owning handler's roster with argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchRoster;

final class SearchRosterReloadCallback implements IReloadDataProgress {
   final SearchRosterHandler handler;

   SearchRosterReloadCallback(SearchRosterHandler handler) {
      this.handler = handler;
   }

   public final void reloadData() {
      XfSearchRoster.triggerSearch(this.handler.roster, 1);
   }
}
