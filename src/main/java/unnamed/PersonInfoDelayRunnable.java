/*
 * When run, sends the empty message 5004 to the PersonInfo activity's handler; when it runs is
 * left to whoever posts it.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.PersonInfo;

public final class PersonInfoDelayRunnable implements Runnable {
   final PersonInfo personInfo;

   public PersonInfoDelayRunnable(PersonInfo personInfo) {
      this.personInfo = personInfo;
   }

   public final void run() {
      PersonInfo.getHandler(this.personInfo).sendEmptyMessage(5004);
   }
}
