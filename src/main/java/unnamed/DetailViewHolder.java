/*
 * Keeps one detail row's views together: a top and a bottom relative layout, an action button, and
 * seven text views for name, price, remark, time, status, total and count.
 */
package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DetailViewHolder {

    public RelativeLayout topLayout;
    public TextView nameText;
    public TextView priceText;
    public TextView remarkText;
    public RelativeLayout bottomLayout;
    public Button actionButton;
    public TextView timeText;
    public TextView statusText;
    public TextView totalText;
    public TextView countText;
}
