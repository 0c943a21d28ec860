/*
 * Reacts to taps on a reply in BuyMsgCommentRep. A logged-out user is sent to login, and the
 * tapped reply's author is offered a delete confirmation. Anyone else is set up to answer it: the
 * screen stores the reply's pid, news id, user id and name, and the input hint shows the masked
 * name. Taps are ignored on position 1 and while hasPendingInput reports true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.buy.BuyMsgCommentRep;

public final class ReplyItemClickListener implements AdapterView.OnItemClickListener
{
	final BuyMsgCommentRep rep;
	
	public ReplyItemClickListener(BuyMsgCommentRep rep)
	{
		this.rep = rep;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Replies are read at position - 1, so position 2 maps to reply index 1. Position 1 is
		// never acted on.
		if ((BuyMsgCommentRep.hasPendingInput(rep, BuyMsgCommentRep.getInputView(rep)))  || (position == 1))
		{
			return;
		}
		// A null user id shows a "please log in" toast and opens login with request code 2.
		if (!(BuyMsgCommentRep.getUserInfo(rep).getUserId() != null))
		{
			HQCHApplication.instance.initToast("请登录", Toast.LENGTH_SHORT);
			Intent intent = new Intent(rep, YYGYContants.getLoginClass());
			rep.startActivityForResult(intent, 2);
		}
		else if (BuyMsgCommentRep.getUserInfo(rep).getUserId().equals(
				((DynCommentReturnVo) BuyMsgCommentRep.getCommentList(rep).get(position - 1))
						.getUserId()))
		{
			// Tapping one's own reply asks "delete this comment?". The positive button's listener
			// receives the tapped position, and the negative button does nothing.
			DialogTwoBtn.Builder builder = new DialogTwoBtn.Builder(rep);
			builder.setTitle(2131361795)
					.setMessage("确定删除该评论?")
					.setPositiveButton(2131361800,
									new DeleteCommentClickListener(this,position)).setNegativeButton(2131361801,
									new NoOpDialogClickListener(this)).create()
					.show();
		}
		else
		{
			// The prefix uses the name after PublicUtil.getShieldString and is the same text later
			// shown as the input hint, meaning "reply <name>: ".
			BuyMsgCommentRep.setReplyPrefix(rep,
					"回复" + PublicUtil.getShieldString(((DynCommentReturnVo) BuyMsgCommentRep.getCommentList(rep)
							.get(position - 1)).getUserName()) + ": ");
			BuyMsgCommentRep.setReplyPid(rep, ((DynCommentReturnVo) BuyMsgCommentRep.getCommentList(rep)
					.get(position - 1)).getPid());
			BuyMsgCommentRep.setReplyNewsId(rep, ((DynCommentReturnVo) BuyMsgCommentRep.getCommentList(rep)
					.get(position - 1)).getNewsId());
			BuyMsgCommentRep.setReplyUserId(rep, ((DynCommentReturnVo) BuyMsgCommentRep.getCommentList(rep)
					.get(position - 1)).getUserId());

			BuyMsgCommentRep.setReplyUserName(rep, ((DynCommentReturnVo) BuyMsgCommentRep.getCommentList(rep)
					.get(position - 1)).getUserName());
			BuyMsgCommentRep.getInputView(rep).setHint(
					"回复"
							+ PublicUtil.getShieldString(((DynCommentReturnVo) BuyMsgCommentRep.getCommentList(rep)
									.get(position - 1)).getUserName()) + ": ");
			// The reply bar is shown and the input is focused, ready for the answer.
			BuyMsgCommentRep.getReplyBarView(rep).setVisibility(View.VISIBLE);
			BuyMsgCommentRep.focusInput(rep, BuyMsgCommentRep.getInputView(rep));
		}
	}
}
