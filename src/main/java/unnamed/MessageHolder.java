/*
 * Caches the avatar, container, and name, content and time texts of one message row.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class MessageHolder {
   public RemoteImageView avatar;
   public LinearLayout container;
   public TextView nameText;
   public TextView contentText;
   public TextView timeText;

   /**
    * Delegates to the private constructor, so a holder is created only through this overload.
    */
   public MessageHolder(MessageHolderMarker marker) {
      this();
   }

   private MessageHolder() {
   }
}
