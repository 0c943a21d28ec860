package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

/**
 * Opens the full-screen photo viewer with all picture URLs of one comment.
 */
class HotelCommListAdapter$MyClick implements View.OnClickListener {
		
		final HotelCommListAdapter adapter;
		
		public HotelCommListAdapter$MyClick(HotelCommListAdapter adapter, int j, int k) {
			super();
			this.adapter = adapter;
			position = j;
			picIndex = k;
		}
		
		@Override
		public void onClick(View view) {
			// urls is one list shared by the whole adapter, so it is cleared and refilled on every
			// tap.
			adapter.urls.clear();
			// The loop reads itemList before the null check inside it, so that check cannot stop a
			// null list from failing.
			for (int i = 0; i < adapter.itemList.get(position).getPicList().size(); i++) {
				if (adapter.itemList == null  || adapter.itemList.get(position).getPicList().size() <= 0)
					continue;
				adapter.urls.add(adapter.itemList.get(position).getPicList().get(i).getPicUrl());
			}
			
			Intent intent = new Intent(adapter.context, PhotoViewPagerActivity.class);
			intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, adapter.urls);
			// picIndex counts all pictures of the comment, not just the up to nine that are drawn,
			// so it matches the order of urls.
			intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, picIndex);
			adapter.context.startActivity(intent);
		}
		int picIndex;
		int position;
	}
