/*
 * Drives the gallery slideshow from a separate thread: every 4000 ms it sends empty message 3 to
 * the screen's handler, skipping the send while no handler is set, until the screen reports the
 * slideshow stopped.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynProductGalleryText5013;

public final class DynProductGalleryText5013SlideshowRunnable implements Runnable{
	public DynProductGalleryText5013SlideshowRunnable(final DynProductGalleryText5013 text){
		this.text = text;
	}
	
	final DynProductGalleryText5013 text;
	
	public final void run() {
		
		// The stop flag is checked only between sleeps, so stopping can take up to 4 seconds to
		// take effect.
		while (!DynProductGalleryText5013.isSlideshowStopped(text)){
			try{
				Thread.sleep(4000L);
				if(DynProductGalleryText5013.getHandler(text) != null){
					DynProductGalleryText5013.getHandler(text).sendEmptyMessage(3);
				}
				
			}catch (InterruptedException e){
				// An interrupt is only logged and the loop goes on, so only the stop flag ends the
				// thread.
				e.printStackTrace();
				continue;
			}
		  }
	}
}
