/*
 * Idle hook on the main message queue that places the activity's popup at the bottom of the video
 * view and sizes it.
 */
package unnamed;

import android.os.MessageQueue;
import android.view.Gravity;

import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4IdleQueueHandler implements MessageQueue.IdleHandler{
	final Mp4PlayerActivity activity;
	
	public Mp4IdleQueueHandler(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean queueIdle() {
		// Both checks are needed: the popup may not exist yet, and the video view is used as the
		// anchor, so it must be on screen.
		if (Mp4PlayerActivity.getPopupWindow(activity) != null && Mp4PlayerActivity.getVideoView(activity).isShown()) {
			// 在主线程 队列空闲 的时候显示一次
			Mp4PlayerActivity.getPopupWindow(activity).showAtLocation(Mp4PlayerActivity.getVideoView(activity), Gravity.BOTTOM, 0, 0);
			Mp4PlayerActivity.getPopupWindow(activity).update(0,0, Mp4PlayerActivity.getPopupWidth(), Mp4PlayerActivity.getPopupHeight());
		}
		
		// Returning false removes this handler from the queue, so it runs once per registration.
		return false;
	}
}
