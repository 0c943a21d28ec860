/*
 * Caches the avatar, two icons, and the name, content and time texts of one chat bubble row so
 * each view is looked up once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ChatBubbleHolder {
   public RemoteImageView avatar;
   public ImageView leftIcon;
   public TextView nameText;
   public TextView contentText;
   public ImageView rightIcon;
   public TextView timeText;

   /**
    * Delegates to the private constructor, so outside code can create a holder only through this
    * overload.
    */
   public ChatBubbleHolder(ChatBubbleHolderMarker marker) {
      this();
   }

   private ChatBubbleHolder() {
   }
}
