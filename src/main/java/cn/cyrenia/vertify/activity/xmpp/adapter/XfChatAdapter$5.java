package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.view.View;

/**
 * Click on the partner picture of a chat row; hands the row position to the adapter's cell listener.
 */
class XfChatAdapter$5 implements View.OnClickListener
{

    XfChatAdapter$5(XfChatAdapter xfchatadapter, int i)
    {
        adapter = xfchatadapter;
        position = i;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.onCellClickListener != null)
            adapter.onCellClickListener.onImgClicks(position);
    }

    final XfChatAdapter adapter;
    final int position;
}
