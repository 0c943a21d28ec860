/*
 * Holder for one shop row with a container layout, a remote image and five text views; all are
 * public fields set after construction.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ShopItemHolder {
	public LinearLayout container;
	public RemoteImageView imageView;
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
	public TextView priceView;
	public TextView tagView;

	private ShopItemHolder() {}

	public ShopItemHolder(ShopItemAccessTag tag) {
		this();
	}
}
