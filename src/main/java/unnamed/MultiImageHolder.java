/*
 * Holds a two-image row: containers, two remote images, an icon, title, name, subtitle, price and
 * count texts, and a footer layout with its own text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class MultiImageHolder {
   public TextView titleText;
   public LinearLayout container;
   public RemoteImageView imageB;
   public TextView priceText;
   public LinearLayout footer;
   public RemoteImageView imageA;
   public ImageView icon;
   public TextView nameText;
   public TextView countText;
   public TextView subtitleText;
   public TextView footerText;
}
