package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.view.View;

/**
 * Click on the delete icon of a conversation row; hands the row position to the adapter's listener.
 */
class XfMyFriendAdapter$1 implements View.OnClickListener
{

    XfMyFriendAdapter$1(XfMyFriendAdapter xfmyfriendadapter, int i)
    {
        adapter = xfmyfriendadapter;
        position = i;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.mRemoveListener != null)
            adapter.mRemoveListener.onRemoveItem(position);
    }

    final XfMyFriendAdapter adapter;
    final int position;
}
