/*
 * Holds the root layout, a remote image, an icon, and title, subtitle, tag, count and price texts
 * of one image card.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ImageCardAltHolder {
   public RelativeLayout root;
   public ImageView icon;
   public RemoteImageView image;
   public TextView countText;
   public TextView priceText;
   public TextView subtitleText;
   public TextView titleText;
   public TextView tagText;
}
