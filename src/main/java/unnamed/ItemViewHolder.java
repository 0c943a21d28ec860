/*
 * Holds one item row's sub, title, price and count text views and a remote image.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ItemViewHolder {
    public TextView subText;
    public TextView titleText;
    public TextView priceText;
    public TextView countText;
    public RemoteImageView image;
}
