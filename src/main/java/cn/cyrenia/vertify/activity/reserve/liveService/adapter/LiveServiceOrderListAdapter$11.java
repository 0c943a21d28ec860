package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Used when the order is complete but not reviewed. It sends the row position to
 * onLiveServiceComm.
 */
class LiveServiceOrderListAdapter$11 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$11(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onLiveServiceComm(this.position);
    }
}
