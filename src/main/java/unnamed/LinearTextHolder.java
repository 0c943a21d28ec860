/*
 * Holds a container with a title and a value text.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextHolder {
   public TextView valueText;
   public LinearLayout container;
   public TextView titleText;
}
