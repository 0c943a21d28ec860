/*
 * Holds references to one row's views: three text views, two buttons and the row's linear layout
 * root.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionViewHolder {

    public TextView titleText;
    public TextView valueText;
    public TextView statusText;
    public Button leftButton;
    public Button rightButton;
    public LinearLayout root;
}
