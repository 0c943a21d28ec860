/*
 * Holds an icon with title, subtitle, price and count texts for one row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextHolder {
   public TextView subtitleText;
   public ImageView icon;
   public TextView priceText;
   public TextView countText;
   public TextView titleText;
}
