/*
 * When the footer of the pull-down list is pulled, it loads more comment replies through
 * loadComments, using the current target id, argument 1 and the "replyList" node.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.buy.BuyMsgCommentList;

public final class CommentListFootRefreshListener implements PullDownListView3.OnFootRefreshListener3
{
	final BuyMsgCommentList list;
	
	public CommentListFootRefreshListener(BuyMsgCommentList list)
	{
		this.list = list;
	}
	
	@Override
	public final void onFootRefresh()
	{
		BuyMsgCommentList.loadComments(this.list, BuyMsgCommentList.getTargetId(list), 1, "replyList");
	}
}
