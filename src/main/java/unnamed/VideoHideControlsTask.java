/*
 * Runnable that hides the full-screen player's control bar and back button and sets the
 * show-controls flag to false, so the flag matches what is visible.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.vertify.activity.free.dyn.VideoFullScreen;

public final class VideoHideControlsTask implements Runnable{
	final VideoFullScreen screen;
	
	public VideoHideControlsTask(VideoFullScreen screen){
		this.screen = screen;
	}

	@Override
	public void run() {
		VideoFullScreen.getPlayerControler(screen).setVisibility(View.GONE);
		VideoFullScreen.getBackButton(screen).setVisibility(View.GONE);
		VideoFullScreen.setShowControlRoot(screen, false);
	}
	
}
