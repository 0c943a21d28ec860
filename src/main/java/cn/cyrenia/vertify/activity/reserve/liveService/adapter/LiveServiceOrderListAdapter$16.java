package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.view.View;

/**
 * Set on the detail layout for every row. It sends the bound position to onShopClick.
 */
class LiveServiceOrderListAdapter$16 implements View.OnClickListener
{
    final LiveServiceOrderListAdapter adapter;
    final  int position;
    
    LiveServiceOrderListAdapter$16(final LiveServiceOrderListAdapter adapter , final  int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public void onClick(final View view) {
        this.adapter.orderClick.onShopClick(this.position);
    }
}
