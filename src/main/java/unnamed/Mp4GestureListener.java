/*
 * Turns taps on the video into player actions: a double tap switches the screen mode and busy
 * flag, and a confirmed single tap toggles the control panel.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4GestureListener extends GestureDetector.SimpleOnGestureListener{
	final Mp4PlayerActivity activity;
	
	public Mp4GestureListener(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Mode 1 is chosen while full screen, 0 otherwise; the busy flag below is read after the
		// switch, so it reflects the new mode.
		if (Mp4PlayerActivity.isFullScreen(activity)) {
			Mp4PlayerActivity.setScreenMode(activity, 1);
		} else {
			Mp4PlayerActivity.setScreenMode(activity, 0);
		}
		Mp4PlayerActivity.setBusy(activity, !Mp4PlayerActivity.isFullScreen(activity));// 如果不是全屏就是繁忙
		// Controls are shown again only if they were already visible, so the new layout is applied
		// without revealing hidden controls.
		if (Mp4PlayerActivity.isControlsShown(activity)) {
			Mp4PlayerActivity.showControls(activity);// 显示视图
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// 让那个控制界面显示或隐藏
		if (!Mp4PlayerActivity.isControlsShown(activity)) {
			Mp4PlayerActivity.showControls(activity);
			Mp4PlayerActivity.scheduleHide(activity);
		} else {
			Mp4PlayerActivity.removeHideCallbacks(activity);
			Mp4PlayerActivity.hideControls(activity);
		}
		return true;
	}
}
