/*
 * Field-only holder for a row with root and content layouts, a RemoteImageView and three text
 * views.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ShopRemoteRowViewHolder
{
	public RelativeLayout root;
	public RelativeLayout contentLayout;
	public RemoteImageView image;
	public TextView titleText;
	public TextView priceText;
	public TextView countText;
}
