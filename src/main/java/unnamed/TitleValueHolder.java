/*
 * Holds a title text and a value text.
 */
package unnamed;

import android.widget.TextView;

public final class TitleValueHolder {
   public TextView valueText;
   public TextView titleText;
}
