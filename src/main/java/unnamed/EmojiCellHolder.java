/*
 * Holds the image view of one emoji cell together with the TEmojiCellAdapter that created it.
 */
package unnamed;

import android.widget.ImageView;

import cn.cyrenia.vertify.activity.xmpp.adapter.TEmojiCellAdapter;

public final class EmojiCellHolder
{
	public ImageView emojiImage;
	final TEmojiCellAdapter outerAdapter;

	public EmojiCellHolder(TEmojiCellAdapter paramTEmojiCellAdapter)
	{
		this.outerAdapter = paramTEmojiCellAdapter;
	}
}
