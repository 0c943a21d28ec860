package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.view.View;

/**
 * Click on the retry button of a chat row; hands the row position to the adapter's cell listener.
 */
class XfChatAdapter$3 implements View.OnClickListener
{

    XfChatAdapter$3(XfChatAdapter xfchatadapter, int i)
    {
        adapter = xfchatadapter;
        position = i;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.onCellClickListener != null)
            adapter.onCellClickListener.onReSendBtnClicks(position);
    }

    final XfChatAdapter adapter;
    final int position;
}
