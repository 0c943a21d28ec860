/*
 * Caches a friend row's name, time, content and count text and its head image.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class FriendInfoHolder
{
	public TextView nameText;
	public TextView	timeText;
	public TextView contentText;
	public TextView countText;
	public RemoteImageView headImage;

}
