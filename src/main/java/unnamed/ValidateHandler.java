/*
 * Handles the reply to an add request on the main thread. For what 1 it passes the "soresult"
 * string and the failure and success texts to XfValidate.checkInput, and closes the screen only
 * when that check passes; other codes are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.xmpp.xf.XfValidate;

@SuppressLint("HandlerLeak")
public final class ValidateHandler extends Handler {
   final XfValidate activity;

   private ValidateHandler(XfValidate activity) {
      this.activity = activity;
   }

   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch(msg.what) {
      case 1:
         if (XfValidate.checkInput(this.activity, result, "添加失败，请重试", "添加成功")) {
            this.activity.finish();
         }
         break;
      default:
         break;
      }
   }

   /**
    * Delegates to the private constructor, so the handler is created only through this overload.
    */
   public ValidateHandler(XfValidate activity, ValidateHandlerMarker marker) {
      this(activity);
   }

}
