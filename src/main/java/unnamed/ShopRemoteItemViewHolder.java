/*
 * Field-only holder for an item row: a root layout, a RemoteImageView and three text views.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ShopRemoteItemViewHolder
{
	public RelativeLayout root;
	public RemoteImageView image;
	public TextView titleText;
	public TextView priceText;
	public TextView countText;
}
