/*
 * Starts a new roster search when the keyboard's search action fires. It shows the loading view,
 * empties the current result list so the new results replace the old ones, and calls triggerSearch
 * with 1.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchRoster;

public final class SearchRosterEditorActionListener implements TextView.OnEditorActionListener {
   final XfSearchRoster roster;

   public SearchRosterEditorActionListener(XfSearchRoster roster) {
      this.roster = roster;
   }

   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         XfSearchRoster.getLoad(this.roster).show(2131361836);
         XfSearchRoster.getSearchUsers(this.roster).clear();
         XfSearchRoster.triggerSearch(this.roster, 1);
      }

      // Returns false even after starting a search, so the editor's default action handling still
      // runs.
      return false;
   }
}
