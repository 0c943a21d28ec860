/*
 * Retry hook for the comment list's error view. It shows the progress view again with other
 * arguments, then reloads comments with 1, 1 and the "replyList" node.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyMsgCommentList;

final class CommentListReloadListener implements IReloadDataProgress
{
	final CommentListHandler handler;
	
	CommentListReloadListener(CommentListHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public final void reloadData()
	{
		BuyMsgCommentList.getLoadProgress(handler.list).show(2131361836, true, true, "255");
		BuyMsgCommentList.loadComments(handler.list, 1, 1, "replyList");
	}
}
