/*
 * Caches the views of one card row: sub, title, price and count text, a remote image and the root
 * layout.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class CardViewHolder {
    public TextView subText;
    public TextView titleText;
    public TextView priceText;
    public TextView countText;
    public RemoteImageView image;
    public LinearLayout root;
}
