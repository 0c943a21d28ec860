/*
 * Holds the name TextView for one row built by BlackListAdapter, plus that adapter.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.vertify.activity.xmpp.adapter.BlackListAdapter;

public final class BlackListViewHolder {
	final BlackListAdapter adapter;
	public TextView nameView;
	public BlackListViewHolder(BlackListAdapter adapter){
		this.adapter = adapter;
	}
}
