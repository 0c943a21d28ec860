/*
 * Caches one item row's views: sold count, title and price text, a function button, a remote image
 * and a relative layout.
 */
package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ItemViewHolder2 {
    public TextView soldCountText;
    public TextView titleText;
    public TextView priceText;
    public Button funcButton;
    public RemoteImageView image;
    public RelativeLayout showLayout;
}
