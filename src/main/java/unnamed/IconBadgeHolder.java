/*
 * Holds an icon with a badge, a container, and title, subtitle and price texts of one list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconBadgeHolder {
   public TextView subtitleText;
   public LinearLayout container;
   public TextView priceText;
   public ImageView icon;
   public ImageView badge;
   public TextView titleText;
}
