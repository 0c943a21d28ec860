/*
 * Caches the views of one new-friend row: name, status and remark text, head and icon images and
 * an action button, plus the XfHandlerNewFriendAdapter that created it.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfHandlerNewFriendAdapter;

public final class XfNewFriendHolder
{
	public TextView nameText;
	public RemoteImageView headImage;
	public TextView statusText;
	public TextView remarkText;
	public Button actionButton;
	public ImageView iconImage;
	final XfHandlerNewFriendAdapter outerAdapter;

	public XfNewFriendHolder(XfHandlerNewFriendAdapter paramXfHandlerNewFriendAdapter)
	{
		this.outerAdapter = paramXfHandlerNewFriendAdapter;
	}
}
