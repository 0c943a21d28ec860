package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Rebook button for a cancelled order. It sends the bound row position to
 * onLiveServiceRebookClick.
 */
class LiveServiceOrderListAdapter$15 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$15(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onLiveServiceRebookClick(this.position);
    }
}
