/*
 * Holds one order row's title and price text, its remote image, an action button and the row's
 * linear layout root.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class OrderItemViewHolder {

    public TextView titleText;
    public TextView priceText;
    public RemoteImageView image;
    public Button actionButton;
    public LinearLayout root;
}
