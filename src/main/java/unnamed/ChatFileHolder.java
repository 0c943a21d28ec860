/*
 * Caches the views of one chat row that carries a file: message text, an image on each side, a
 * progress bar and a retry button.
 */
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;

import cn.cyrenia.mcd.widget.MyChatTextView;
import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ChatFileHolder
{
	public MyChatTextView chatText;
	public RemoteImageView rightImage;
	public RemoteImageView leftImage;

	public ProgressBar progressBar;
	public Button retryButton;
}
