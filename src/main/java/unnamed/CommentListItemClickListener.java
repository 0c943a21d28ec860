/*
 * Opens the reply screen for the tapped comment, passing the comment's pid as the "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.buy.BuyMsgCommentList;
import cn.cyrenia.vertify.activity.buy.BuyMsgCommentRep;

public final class CommentListItemClickListener implements AdapterView.OnItemClickListener
{
	final BuyMsgCommentList list;
	
	public CommentListItemClickListener(BuyMsgCommentList list)
	{
		this.list = list;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(BuyMsgCommentList.getContext(list), BuyMsgCommentRep.class);
		// Row positions are offset by one from the comment list: position n reads comment n - 1,
		// so position 0 is never a comment.
		intent.putExtra("id", BuyMsgCommentList.getCommentList(list).get(position - 1).getPid());
		CommentListItemClickListener.this.list.startActivity(intent);
	}
}
