/*
 * Holds the views of one row built by MsgFragmentAdapter: head image, name, title, subtitle and
 * count texts, and left, right and center layouts.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.xmpp.adapter.MsgFragmentAdapter;

public final class MsgFragmentViewHolder {
    final MsgFragmentAdapter adapter;
    public RemoteImageView headView;
	public TextView nameView,titleView,subtitleView,countView;
	public LinearLayout leftLayout,rightLayout,centerLayout;
	
	public MsgFragmentViewHolder(MsgFragmentAdapter adapter){
		this.adapter = adapter;
	}
}
