/*
 * Caches a new-friend search row's name text and head image, along with the SearchNewFriendAdapter
 * that created it.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.SearchNewFriendAdapter;

public final class SearchNewFriendHolder
{
	public TextView nameText;
	public RemoteImageView headImage;
	final SearchNewFriendAdapter outerAdapter;

	public SearchNewFriendHolder(SearchNewFriendAdapter paramSearchNewFriendAdapter)
	{
		this.outerAdapter = paramSearchNewFriendAdapter;
	}
}
