/*
 * Field-only holder that pairs a RemoteImageView with its title text.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ShopRemoteImageViewHolder
{
	public RemoteImageView image;
	public TextView titleText;
}
