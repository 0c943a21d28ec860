/*
 * Background thread that loads the bitmap for a WaterfallImageView's picture URL into view.bitmap.
 * It then posts BitmapDisplayRunnable to the UI thread, which requires the view's context to be an
 * Activity.
 */
package unnamed;

import android.app.Activity;

import cn.cyrenia.mcd.widget.WaterfallImageView;

public final class ImageLoadThread extends Thread {		
	
	public ImageLoadThread( final WaterfallImageView view) {
			super();
			this.view = view;
		}

		public void run() {
			if(WaterfallImageView.getPicInfo(view)!=null){ //如果图片信息为空，则不加载
				try {
					view.bitmap = WaterfallImageView.loadBitmap(view, WaterfallImageView.getPicInfo(view).getPicUrl());
				} catch (Exception e) {
					
					// A failed load is only printed. The display step still runs with whatever
					// bitmap the view holds.
					e.printStackTrace();
				}			
				((Activity) WaterfallImageView.getContext(view)).runOnUiThread(new BitmapDisplayRunnable(this));
			}
		}
		
		final WaterfallImageView view;
	}
