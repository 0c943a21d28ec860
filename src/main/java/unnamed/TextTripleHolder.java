/*
 * Holds title, subtitle and price texts.
 */
package unnamed;

import android.widget.TextView;

public final class TextTripleHolder {
   public TextView subtitleText;
   public TextView priceText;
   public TextView titleText;
}
