/*
 * Holds one row with left and right remote images, an icon, a container, and title, subtitle,
 * price, original price and count texts.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class DualImageHolder {
   public ImageView icon;
   public RemoteImageView leftImage;
   public RemoteImageView rightImage;
   public TextView originalPriceText;
   public TextView subtitleText;
   public LinearLayout container;
   public TextView priceText;
   public TextView countText;
   public TextView titleText;
}
