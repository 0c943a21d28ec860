/*
 * Reload callback that shows the load progress again and restarts loading from page 1, unlike the
 * footer listener, which uses the stored page number.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.persion.PersonLbsMsg;

final public class PersonLbsMsgReloadListener implements IReloadDataProgress {
   final PersonLbsMsg lbsMsg;

   public PersonLbsMsgReloadListener(PersonLbsMsg lbsMsg) {
      this.lbsMsg = lbsMsg;
   }

   final public void reloadData() {
      PersonLbsMsg.getLoadProgress(this.lbsMsg).show(2131361836, true, true, "255");
      PersonLbsMsg.loadData(this.lbsMsg, 1, 1);
   }
}
