package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Cancel button while in service, shown on payView. It sends the row position to
 * onLiveServiceCancelOrderClick.
 */
class LiveServiceOrderListAdapter$7 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$7(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onLiveServiceCancelOrderClick(this.position);
    }
}
