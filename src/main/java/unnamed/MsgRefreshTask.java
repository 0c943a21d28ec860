/*
 * Background task behind pull-to-refresh. doInBackground runs MsgFragment.loadData off the main
 * thread. onPostExecute, back on the main thread, refreshes the adapter, shows a toast and ends
 * the refresh with code 0.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

final class MsgRefreshTask extends AsyncTask
{

    final MsgRefreshListener listener;
    final PullToRefreshLayoutforAutoMoreSwipe layout;

    MsgRefreshTask(MsgRefreshListener listener, PullToRefreshLayoutforAutoMoreSwipe pulltorefreshlayoutforautomoreswipe)
    {
        super();
        this.listener = listener;
        this.layout = pulltorefreshlayoutforautomoreswipe;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
    	MsgFragment.loadData(this.listener.fragment, 1);
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        // doInBackground always returns null, so the cast to Void holds.
        super.onPostExecute((Void)obj);
        MsgFragment.getAdapter(this.listener.fragment).notifyDataSetChanged();
        Toast.makeText(this.listener.fragment.getActivity(), "\u66F4\u65B0\u5B8C\u6210", Toast.LENGTH_LONG).show();
        this.layout.refreshFinish(0);
    }
}
