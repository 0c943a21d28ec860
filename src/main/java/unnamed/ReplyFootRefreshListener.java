/*
 * When the footer of the reply screen is pulled, it loads more replies through loadReplies, using
 * the current comment id, argument 1 and the "replyDetail" node.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.buy.BuyMsgCommentRep;

public final class ReplyFootRefreshListener implements PullDownListView3.OnFootRefreshListener3
{
	final BuyMsgCommentRep rep;
	
	public ReplyFootRefreshListener(BuyMsgCommentRep rep)
	{
		this.rep = rep;
	}
	
	@Override
	public final void onFootRefresh()
	{
		BuyMsgCommentRep.loadReplies(rep, BuyMsgCommentRep.getCommentId(rep), 1, "replyDetail");
	}
}
