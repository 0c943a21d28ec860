/*
 * Caches the views of one list row: name, time, content and count text, an icon and a remote head
 * image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ChatImageHolder
{
	public TextView nameText;
	public TextView	timeText;
	public TextView contentText;
	public TextView countText;
	public ImageView iconImage;
	public RemoteImageView headImage;
}
