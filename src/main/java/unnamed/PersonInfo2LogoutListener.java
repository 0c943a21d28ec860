/*
 * Dialog click handler that logs the user out through ClientPersionInfo, shows a short success
 * toast, and closes the PersonInfo2 activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.persion.PersonInfo2;
import cn.cyrenia.vertify.base.ClientPersionInfo;

public final class PersonInfo2LogoutListener implements DialogInterface.OnClickListener {
   final PersonInfo2 personInfo2;

   public PersonInfo2LogoutListener(PersonInfo2 personInfo2) {
      this.personInfo2 = personInfo2;
   }

   public final void onClick(DialogInterface dialogInterface, int which) {
      (new ClientPersionInfo(PersonInfo2.getContext(this.personInfo2))).LoginOff();
      PersonInfo2.showToast(this.personInfo2, "注销成功", Toast.LENGTH_SHORT);
      // Setting RESULT_OK before finish() lets an activity that started this one for a result see
      // that the logout happened.
      this.personInfo2.setResult(Activity.RESULT_OK);
      this.personInfo2.finish();
   }
}
