/*
 * Holds a label and a value text for one row.
 */
package unnamed;

import android.widget.TextView;

public final class LabelValueHolder {
   public TextView value;
   public TextView label;
}
