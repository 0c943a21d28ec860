/*
 * Reads the "soresult" string from each message's data bundle and passes it to
 * PersionMyTieBa.handleResult only when what equals 3; every other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.persion.PersionMyTieBa;

public final class PersionMyTieBaHandler extends Handler {
   final PersionMyTieBa tieBa;

   private PersionMyTieBaHandler(PersionMyTieBa tieBa) {
      this.tieBa = tieBa;
   }

   public PersionMyTieBaHandler(PersionMyTieBa tieBa, PersionMyTieBaHandlerArgs myTieBaHandler) {
      this(tieBa);
   }

   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      msg.getData();
      String result = msg.getData().getString("soresult");
      switch (msg.what) {
         case 3:
            // The activity receives the raw reply text, which may be null if the bundle lacks the
            // key.
            PersionMyTieBa.handleResult(this.tieBa, result);
            break;
         default:
      }
   }
}
