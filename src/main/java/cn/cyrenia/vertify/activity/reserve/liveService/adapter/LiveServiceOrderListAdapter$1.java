package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Row handler that sends a cancel click with the position of the row it was bound for.
 */
public class LiveServiceOrderListAdapter$1 implements View.OnClickListener
{
    final  LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$1(final  LiveServiceOrderListAdapter adapter , final  int position) {
    	this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onLiveServiceCancelOrderClick(position);
    }
}
