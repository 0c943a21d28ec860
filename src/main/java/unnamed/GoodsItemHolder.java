/*
 * Groups the views of one goods row: a container and an inner row layout, an image, and title,
 * name, tag, info, status, date and count texts.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class GoodsItemHolder {
   public LinearLayout container;
   public TextView dateText;
   public TextView infoText;
   public TextView statusText;
   public RemoteImageView image;
   public TextView titleText;
   public RelativeLayout row;
   public TextView nameText;
   public TextView tagText;
   public TextView countText;
}
