package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Delete button for a completed order. It sends the bound row position to
 * onLiveServiceDeleteClick.
 */
class LiveServiceOrderListAdapter$12 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$12(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onLiveServiceDeleteClick(this.position);
    }
}
