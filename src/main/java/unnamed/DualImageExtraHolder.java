/*
 * Holds one row with two remote images side by side, an icon, a container, and title, subtitle,
 * price, original price, count and one extra text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class DualImageExtraHolder {
   public ImageView icon;
   public RemoteImageView leftImage;
   public RemoteImageView rightImage;
   public TextView originalPriceText;
   public TextView subtitleText;
   public LinearLayout container;
   public TextView priceText;
   public TextView countText;
   public TextView titleText;
   public TextView extraText;
}
