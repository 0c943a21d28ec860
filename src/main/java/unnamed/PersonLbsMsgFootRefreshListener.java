/*
 * Footer pull-to-refresh callback that calls PersonLbsMsg.loadData with the page number the
 * activity currently holds and a fixed second argument of 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView4;
import cn.cyrenia.vertify.activity.persion.PersonLbsMsg;

public final class PersonLbsMsgFootRefreshListener implements PullDownListView4.OnFootRefreshListener4 {
   final PersonLbsMsg lbsMsg;

   public PersonLbsMsgFootRefreshListener(PersonLbsMsg lbsMsg) {
      this.lbsMsg = lbsMsg;
   }

   final public void onFootRefresh() {
      PersonLbsMsg.loadData(this.lbsMsg, PersonLbsMsg.getPageNo(this.lbsMsg), 1);
   }
}
