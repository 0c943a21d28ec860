/*
 * Holds an icon, a container, and a title and subtitle text for one row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconTextPairAltHolder {
   public TextView subtitleText;
   public LinearLayout container;
   public ImageView icon;
   public TextView titleText;
}
