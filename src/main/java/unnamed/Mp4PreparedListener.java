/*
 * Runs once the video is prepared: it sets screen mode 1, clears busy, sets the bar range and
 * total time, starts playback, schedules an auto-hide and starts progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4PreparedListener implements MediaPlayer.OnPreparedListener{
	final Mp4PlayerActivity activity;
	
	public Mp4PreparedListener(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		Mp4PlayerActivity.setScreenMode(activity, 1);
		Mp4PlayerActivity.setBusy(activity, false);
		if (Mp4PlayerActivity.isControlsShown(activity)) {
			Mp4PlayerActivity.showControls(activity);// 显示加载后的视频播放状态
		}
		int duration = Mp4PlayerActivity.getVideoView(activity).getDuration();
		Log.d("onCompletion", duration + "");
		// The maximum is the duration in milliseconds, so positions written by Mp4ProgressHandler
		// and seekTo values use the same unit.
		Mp4PlayerActivity.getProgressBar(activity).setMax(duration);
		// Example: 3725000 ms gives s=3725, m=62, h=1, then s=5, m=2, shown as "01:02:05".
		int s = duration / 1000;
		int m = s / 60;
		int h = m / 60;
		s = s % 60;
		m = m % 60;
		String str = String.format("%02d:%02d:%02d", h, m, s);
		Mp4PlayerActivity.getDurationText(activity).setText(str);
		Mp4PlayerActivity.getVideoView(activity).start();
		Mp4PlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);// 播放、暂停 按钮
		Mp4PlayerActivity.scheduleHide(activity);
		Mp4PlayerActivity.getLoadingView(activity).setVisibility(View.GONE);// 让加载视图不显示
		// Message 0 begins the loop in Mp4ProgressHandler, which posts itself again every 100 ms.
		activity.progressHandler.sendEmptyMessage(0);// 队列中添加一个消息，使handleMessage的方法可以执行
	}
}
