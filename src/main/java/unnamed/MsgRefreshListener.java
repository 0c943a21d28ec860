/*
 * Pull-to-refresh handler for the message list. With a usable network, it hides the error view and
 * reloads in a MsgRefreshTask. Without one, it shows the error view and ends the refresh at once
 * with code 1. Load-more gestures do nothing.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;
import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe.OnRefreshListener;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class MsgRefreshListener
    implements PullToRefreshLayoutforAutoMoreSwipe.OnRefreshListener
{

    final MsgFragment fragment;

    public MsgRefreshListener(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(PullToRefreshLayoutforAutoMoreSwipe pulltorefreshlayoutforautomoreswipe)
    {
    }

    @Override
    public final void onRefresh(PullToRefreshLayoutforAutoMoreSwipe pulltorefreshlayoutforautomoreswipe)
    {
        if (FunctionPublic.isNetUseable(this.fragment.getActivity()))
        {
        	MsgFragment.getNetErrorView(this.fragment).setVisibility(View.GONE);
            (new MsgRefreshTask(this, pulltorefreshlayoutforautomoreswipe)).execute(new Integer[] {
                Integer.valueOf(200)
            });
        } else
        {
        	MsgFragment.getNetErrorView(this.fragment).setVisibility(View.VISIBLE);
            // The refresh has to be ended here, because no task is started on this path to end it.
            pulltorefreshlayoutforautomoreswipe.refreshFinish(1);
        }
    }
}
