/*
 * Holds the single TextView of one list row for the adapter that fills it.
 */
package unnamed;

import android.widget.TextView;

public final class SingleTextViewHolder {
   public TextView textView;
}
