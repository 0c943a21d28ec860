/*
 * Holds a root layout with an inner container, a remote image, an icon, and title, subtitle, price
 * and count texts for one row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ImageRowHolder {
   public RelativeLayout root;
   public LinearLayout container;
   public TextView priceText;
   public TextView subtitleText;
   public ImageView icon;
   public RemoteImageView image;
   public TextView countText;
   public TextView titleText;
}
