/*
 * Field-only holder that caches one card row's text views and its RemoteImageView.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ShopRemoteCardViewHolder
{
	public TextView titleText;
	public TextView subtitleText;
	public TextView priceText;
	public TextView countText;
	public RemoteImageView image;
}
