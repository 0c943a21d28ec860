/*
 * Holds a root layout with an inner container, a remote image, and title, subtitle, count and
 * price texts of one row.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ImageContainerHolder {
   public RemoteImageView image;
   public LinearLayout container;
   public TextView subtitleText;
   public RelativeLayout root;
   public TextView countText;
   public TextView priceText;
   public TextView titleText;
}
