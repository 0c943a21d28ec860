/*
 * Processes a finished roster search on the main thread. For what 1 it reads the "soresult" reply:
 * a no-data or web-error reply shows the error view with a reload hook, while any other reply is
 * parsed from the JSON list under "searchList" and appended to the shown results.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.xmpp.xf.XfSearchRoster;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;

@SuppressLint("HandlerLeak")
public final class SearchRosterHandler extends Handler {
   final XfSearchRoster roster;

   private SearchRosterHandler(XfSearchRoster roster) {
      this.roster = roster;
   }

   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)) {
            XfSearchRoster.getLoad(this.roster).showError(2131361837, true, false, "255");
            // The reload hook reruns the search later, and the return skips parsing the failed
            // reply.
            XfSearchRoster.getLoad(this.roster).setInterfaceRef(new SearchRosterReloadCallback(this));
            return;
         }

         XfSearchRoster.getLoad(this.roster).hidden();
         // The type token keeps the ArrayList<SearchUserVo> element type, which erasure would
         // otherwise drop, so the parser can build typed items.
         Type listType = (new SearchUserListTypeToken(this)).getType();
         XfSearchRoster.setSearchUser(this.roster, JsonParserBuy.parseToListByNode(result, listType, "searchList"));
         // Results are appended, not swapped in, and the adapter is refreshed; an empty result
         // leaves the list as it is and shows a no-such-person toast.
         if (XfSearchRoster.getSearchUser(this.roster).size() != 0) {
            XfSearchRoster.getSearchUsers(this.roster).addAll(XfSearchRoster.getSearchUser(this.roster));
            XfSearchRoster.getAdapter(this.roster).notifyDataSetChanged();
         } else {
            XfSearchRoster.showToast(this.roster, "暂无此人");
         }
         break;
      default:
         break;
      }
   }

   public SearchRosterHandler(XfSearchRoster roster, SearchRosterItemClickListener ignored) {
      this(roster);
   }
}
