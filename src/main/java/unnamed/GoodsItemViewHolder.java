/*
 * Caches a goods row's title, sub, price and count text views plus its remote image.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class GoodsItemViewHolder {
    public TextView titleText;
    public TextView subText;
    public TextView priceText;
    public TextView countText;
    public RemoteImageView image;
}
