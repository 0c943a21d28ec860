/*
 * Connects the confirm dialog to the reply screen. The position stored when the dialog was built
 * goes unchanged to BuyMsgCommentRep.deleteReply, with no header offset applied.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.buy.BuyMsgCommentRep;

/**
 * Positive-button action for the delete dialog: deletes the reply at the list position.
 */
final class DeleteCommentClickListener implements DialogInterface.OnClickListener
{
	final ReplyItemClickListener parent;
	final int position;

	DeleteCommentClickListener(ReplyItemClickListener parent, int position)
	{
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		BuyMsgCommentRep.deleteReply(parent.rep, position);
	}
}
