/*
 * Holds title, subtitle, price and count texts.
 */
package unnamed;

import android.widget.TextView;

public final class TextQuadHolder {
   public TextView priceText;
   public TextView subtitleText;
   public TextView countText;
   public TextView titleText;
}
