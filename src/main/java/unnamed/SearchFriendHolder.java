/*
 * Caches a search result row's name text and head image, along with the SearchFriendAdapter that
 * created it.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.SearchFriendAdapter;

public final class SearchFriendHolder
{
	public TextView nameText;
	final SearchFriendAdapter outerAdapter;
	public RemoteImageView headImage;

	public SearchFriendHolder(SearchFriendAdapter paramSearchFriendAdapter)
	{
		this.outerAdapter = paramSearchFriendAdapter;
	}
}
