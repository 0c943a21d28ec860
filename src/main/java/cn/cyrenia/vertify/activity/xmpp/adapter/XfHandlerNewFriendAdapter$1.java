package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.view.View;

/**
 * Click on the add button of a friend request row; hands the row position to the adapter's listener.
 */
class XfHandlerNewFriendAdapter$1 implements View.OnClickListener
{

    XfHandlerNewFriendAdapter$1(XfHandlerNewFriendAdapter xfhandlernewfriendadapter, int i)
    {
        adapter = xfhandlernewfriendadapter;
        position = i;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.mRemoveListener != null)
            adapter.mRemoveListener.onPass(position);
    }

    final XfHandlerNewFriendAdapter adapter;
    final int position;
}
