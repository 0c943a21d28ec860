package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**

 * 监听

 *

 *

 */

class CommListDetailAdapter$MyClick implements View.OnClickListener {

	final CommListDetailAdapter adapter;
	int position;
    int picIndex;
	/**
	 * Keeps the row position and picture index, read when the click happens.
	 */
	public CommListDetailAdapter$MyClick(CommListDetailAdapter adapter, int position,int picIndex) {
	
		this.adapter = adapter;
		this.position = position;
        this.picIndex = picIndex;
	}
	
	public void onClick(View v){
		// The adapter's shared url list is cleared and refilled on each click, so it holds only
		// this entry's pictures, in their list order.
		adapter.urls.clear();
		for(int i=0;i<adapter.itemList.get(position).getPicList().size();i++){
        	if(adapter.itemList!=null && adapter.itemList.get(position).getPicList().size()>0){
            	adapter.urls.add(adapter.itemList.get(position).getPicList().get(i).getPicUrl());
            }
        }


        Intent intent = new Intent(adapter.context, PhotoViewPagerActivity.class);

        intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, adapter.urls);
        // The start position is the tapped index, which matches its place in the url list built
        // above.
        intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, picIndex);
       
       adapter.context.startActivity(intent);
	
	
	 
	}

}
