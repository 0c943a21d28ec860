/*
 * Handles the nickname-save reply (what 1): it hides the loading dialog and, when isResultOk
 * accepts the reply, writes the typed nickname into the user info, sets result code 1 and finishes
 * the screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.persion.FixNickName;

public final class FixNickNameHandler extends Handler {
   final FixNickName name;

   public FixNickNameHandler(FixNickName fixNickName) {
      this.name = fixNickName;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         FixNickName.getLoadDialog(this.name).hide();
         if (FixNickName.isResultOk(this.name, result, "昵称设置失败!")) {
            // The name is read again from the field, not from the reply, so the stored value is
            // exactly what was typed.
            this.name.getInfo().updateUserNikeName(FixNickName.getEtName(this.name).getText().toString());
            this.name.setResult(1);
            this.name.finish();
         }
      }

   }
}
