/*
 * Caches the text view and the left and right remote images of one chat message row.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ChatMessageHolder
{
	public MyChatTextView chatText;
	public RemoteImageView leftImage;
	public RemoteImageView rightImage;
}
