/*
 * Holds one chat row's views: message text, progress bar, right and left head images, and a
 * button.
 */
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;

import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ChatSendViewHolder{
	public MyChatTextView contentView;
	public ProgressBar progressBar;
	public RemoteImageView rightHeadView,leftHeadView;
	public Button sendButton;
}
