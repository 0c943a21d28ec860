/*
 * Holds a remote image, an icon, the root layout, and title, subtitle, tag, count and price texts
 * of one image card.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ImageCardHolder {
   public ImageView icon;
   public RemoteImageView image;
   public TextView subtitleText;
   public RelativeLayout root;
   public TextView countText;
   public TextView priceText;
   public TextView titleText;
   public TextView tagText;
}
