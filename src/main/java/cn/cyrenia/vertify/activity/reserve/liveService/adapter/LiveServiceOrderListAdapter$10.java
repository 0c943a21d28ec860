package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Used when the order is complete and already reviewed. It sends the row position to
 * onCheckCommClick.
 */
class LiveServiceOrderListAdapter$10 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$10(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onCheckCommClick(this.position);
    }
}
