package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Cancel button while waiting for the shop to confirm. It sends the row position to
 * onLiveServiceCancelOrderClick.
 */
class LiveServiceOrderListAdapter$3 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$3(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onLiveServiceCancelOrderClick(this.position);
    }
}
