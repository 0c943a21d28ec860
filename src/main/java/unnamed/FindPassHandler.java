/*
 * Handles the password-recovery submit reply (what 1): it re-enables submitting and dismisses the
 * loading dialog, and when checkResult accepts the reply it shows the result view and hides the
 * form and submit views.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.vertify.activity.persion.FindPass;

public final class FindPassHandler extends Handler {
   final FindPass pass;

   public FindPassHandler(FindPass pass) {
      this.pass = pass;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         // Submitting is re-enabled before the check, so a failed reply still allows another
         // attempt.
         FindPass.setCanSubmit(this.pass, true);
         FindPass.getLoadDialog(this.pass).dismiss();
         if (FindPass.checkResult(this.pass, result, "提交失败,请重试", "提交成功")) {
            FindPass.getResultView(this.pass).setVisibility(View.VISIBLE);
            FindPass.getFormView(this.pass).setVisibility(View.GONE);
            FindPass.getSubmitView(this.pass).setVisibility(View.GONE);
         }
      }

   }
}
