package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Pay button for an unpaid order. It sends the bound row position to onLiveServicePayOrderClick.
 */
class LiveServiceOrderListAdapter$2 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$2(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onLiveServicePayOrderClick(this.position);
    }
}
