/*
 * Holds one chat row's views: right and left head images and the message text.
 */
package unnamed;

import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ChatViewHolder {


    public RemoteImageView rightHeadView;
    public RemoteImageView leftHeadView;
    public MyChatTextView contentView;
}
