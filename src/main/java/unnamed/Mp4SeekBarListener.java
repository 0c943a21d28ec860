/*
 * Connects the player seek bar to the video: user drags seek once prepared, and a drag suspends
 * the controls' auto-hide by removing message 1 from progressHandler and posting it again when the
 * drag ends.
 */
package unnamed;

import android.widget.SeekBar;

import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4SeekBarListener implements SeekBar.OnSeekBarChangeListener{
	final Mp4PlayerActivity activity;
	
	public Mp4SeekBarListener(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is in milliseconds, since Mp4PreparedListener set the maximum to the duration;
		// changes made by code are ignored here.
		if (fromUser && Mp4PlayerActivity.isPrepared(activity)) { // 是用户拖动SeekBar，如果是则让videoView跳帧到你所要求的地方
			Mp4PlayerActivity.getVideoView(activity).seekTo(progress);// 是跳帧不是重新加载.
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.progressHandler.removeMessages(1);// 移除 1 这个消息,防止拖动过程中突然隐藏本View
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.progressHandler.sendEmptyMessageDelayed(1, 6868);// 停止拖动后6.868秒隐藏视图
	}
}
