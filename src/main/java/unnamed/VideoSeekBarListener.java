/*
 * Seek bar listener for the full-screen player: it updates the start-time label as progress
 * changes, sets the start-seek flag during a drag, and on release seeks the player and records
 * when the drag ended.
 */
package unnamed;

import android.widget.SeekBar;

import cn.cyrenia.vertify.activity.free.dyn.VideoFullScreen;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener{
	final VideoFullScreen screen;
	
	public VideoSeekBarListener(VideoFullScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is taken as seconds and minutes are not capped: 125 gives "02:05", 3725 gives
		// "62:05".
		String str = String.format("%02d:%02d", progress / 60, progress % 60);
		VideoFullScreen.getTextStart(screen).setText(str);
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		VideoFullScreen.setStartSeek(screen, true);
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The player may still be null; the seek is then skipped, but the timestamp and flag are
		// still updated.
		if(VideoFullScreen.getLivePlayer(screen) != null){
			VideoFullScreen.getLivePlayer(screen).seek(seekBar.getProgress()); // 调用播放器的seek方法，调整进度
		}
		VideoFullScreen.setTrackingTouchTs(screen, System.currentTimeMillis());
		VideoFullScreen.setStartSeek(screen, false);
	}
}
