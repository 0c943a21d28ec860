/*
 * Reload callback that shows the PersonInfo load progress again, with the same arguments the LBS
 * reload uses, and then calls PersonInfo.loadInfo to request the data again.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.persion.PersonInfo;

public final class PersonInfoReloadListener implements IReloadDataProgress {
   final PersonInfo personInfo;

   public PersonInfoReloadListener(PersonInfo personInfo) {
      this.personInfo = personInfo;
   }

   public final void reloadData() {
      PersonInfo.getLoadProgress(this.personInfo).show(2131361836, true, true, "255");
      PersonInfo.loadInfo(this.personInfo);
   }
}
