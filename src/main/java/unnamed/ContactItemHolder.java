/*
 * Keeps the root layout, the avatar and the name, tag, subtitle, status, count and time texts of
 * one contact row in public fields.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ContactItemHolder {
   public RelativeLayout root;
   public RemoteImageView avatar;
   public TextView nameText;
   public TextView tagText;
   public TextView subtitleText;
   public TextView statusText;
   public TextView countText;
   public TextView timeText;
}
