/*
 * Groups the views of one chat list row: a container and a content layout, an avatar, and name,
 * tag, message, count and time texts, set once and reused.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ChatItemHolder {
   public LinearLayout container;
   public RemoteImageView avatar;
   public TextView nameText;
   public TextView tagText;
   public TextView messageText;
   public RelativeLayout contentLayout;
   public TextView countText;
   public TextView timeText;
}
