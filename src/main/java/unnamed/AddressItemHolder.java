/*
 * Holder for one list row with one remote image view and five text views; its public fields are
 * set after construction.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class AddressItemHolder {
	public RemoteImageView imageView;
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
	public TextView priceView;
	public TextView tagView;

	private AddressItemHolder() {}

	public AddressItemHolder(AddressItemAccessTag tag) {
		this();
	}
}
