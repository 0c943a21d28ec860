/*
 * Caches an image, five text views and a container for one list row so an adapter can rebind them;
 * the constructor's argument is dropped.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ListItemHolder {

    public RemoteImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public TextView priceView;
    public TextView stateView;
    public LinearLayout container;

    private ListItemHolder() {
    }
    public ListItemHolder(LiveServicePlaceholder adapter){
        this();
    }
}
