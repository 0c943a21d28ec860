package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.view.View;

/**
 * Click on the own avatar of a chat row; hands the row position to the adapter's cell listener.
 */
class XfChatAdapter$1 implements View.OnClickListener
{

    XfChatAdapter$1(XfChatAdapter xfchatadapter, int i)
    {
        adapter = xfchatadapter;
        position = i;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.onCellClickListener != null)
            adapter.onCellClickListener.clickHeadRight(position);
    }

    final XfChatAdapter adapter;
    final int position;
}
