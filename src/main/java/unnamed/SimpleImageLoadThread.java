/*
 * Background thread that loads a WaterfallImageView's bitmap from its picture URL, then posts
 * SimpleBitmapDisplayRunnable to the Activity's UI thread. Unlike ImageLoadThread's display step,
 * no resizing or handler message follows.
 */
package unnamed;

import android.app.Activity;

import cn.cyrenia.mcd.widget.WaterfallImageView;

public final class SimpleImageLoadThread extends Thread {		
	
	public SimpleImageLoadThread( final WaterfallImageView view) {
			super();
			this.view = view;
		}

		public void run() {
			if(WaterfallImageView.getPicInfo(view)!=null){ //如果图片信息为空，则不加载
				try {
					view.bitmap = WaterfallImageView.loadBitmap(view, WaterfallImageView.getPicInfo(view).getPicUrl());
				} catch (Exception e) {
					
					e.printStackTrace();
				}			
				((Activity) WaterfallImageView.getContext(view)).runOnUiThread(new SimpleBitmapDisplayRunnable(this));
			}
		}
		
		final WaterfallImageView view;
	}
