/*
 * When the adapter reports a right click on a message row, shows a two-button dialog asking the
 * user to confirm deleting that chat log.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.xmpp.adapter.MsgFragmentAdapter.onItemClickListeners;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class MsgItemRightClickListener
    implements onItemClickListeners
{

    final MsgFragment fragment;

    public MsgItemRightClickListener(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void itemRightClick(View paramView, final int position)
    {
        // The positive button gets the listener with the empty body and the negative button gets
        // the one that deletes; the row position is carried into DeleteChatConfirmListener.
        new DialogTwoBtn.Builder(this.fragment.getActivity()).
        setTitle(2131361795).
        setMessage("\u786e\u5b9a\u5220\u9664\u4e0e\u8be5\u7528\u6237\u7684\u804a\u5929\u8bb0\u5f55?").
        setPositiveButton(2131361810, new DeleteChatCancelListener(this)).
        setNegativeButton(2131361809, new DeleteChatConfirmListener(this, position)).
        show();
        
    }
}
