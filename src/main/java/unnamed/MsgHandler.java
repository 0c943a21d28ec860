/*
 * Main-thread handler for the message list screen. Code 1 dismisses the load dialog, sorts the
 * message list with the highest id first and shows the network error view and a toast when the
 * network is unusable, then refreshes the adapter. Code 2 dismisses the dialog and starts a fresh
 * load with argument 1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

import java.util.Collections;

@SuppressLint("HandlerLeak")
public final class MsgHandler extends Handler
{

    final MsgFragment fragment;

    private MsgHandler(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public MsgHandler(MsgFragment fragment, MsgItemRightClickListener listener)
    {
        this(fragment);
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        case 1:
            MsgFragment.getLoadDialog(this.fragment).dismiss();
            // Sorting is skipped for a null or empty list, but the adapter is refreshed in every
            // case.
            if (MsgFragment.getMsgList(this.fragment) != null && MsgFragment.getMsgList(this.fragment).size() != 0)
                Collections.sort(MsgFragment.getMsgList(this.fragment), new MsgTimeComparator(this.fragment));
            if (!FunctionPublic.isNetUseable(this.fragment.getActivity()))
            {
            	MsgFragment.getNetErrorView(this.fragment).setVisibility(View.VISIBLE);
                Toast.makeText(this.fragment.getActivity(), "\u7F51\u7EDC\u72B6\u6001\u5F02\u5E38", Toast.LENGTH_LONG).show();
            }
            MsgFragment.getAdapter(this.fragment).notifyDataSetChanged();
            break;
        case 2:
            MsgFragment.getLoadDialog(this.fragment).dismiss();
            MsgFragment.loadData(this.fragment, 1);
            break;
        default:
            break;
        }
    }
}
