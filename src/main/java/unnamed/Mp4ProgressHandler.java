/*
 * Main-thread handler for the player: message 0 refreshes the bar, buffer mark and position text
 * and posts itself again; message 1 hides the controls.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4ProgressHandler extends Handler{
	final Mp4PlayerActivity activity;
	
	public Mp4ProgressHandler(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			int position = Mp4PlayerActivity.getVideoView(activity).getCurrentPosition();// 当前位置
			Mp4PlayerActivity.getProgressBar(activity).setProgress(position);
			if (Mp4PlayerActivity.isPrepared(activity)) {
				
				int percent = Mp4PlayerActivity.getVideoView(activity).getBufferPercentage();
				// The percentage is scaled to the bar's millisecond range; example: max 200000 and
				// 40 percent give a secondary progress of 80000.
				Mp4PlayerActivity.getProgressBar(activity).setSecondaryProgress(percent * Mp4PlayerActivity.getProgressBar(activity).getMax() / 100);// 已缓冲部分
			} else {
				Mp4PlayerActivity.getProgressBar(activity).setSecondaryProgress(0);
			}
			// Example: position 65400 ms gives s=65, m=1, h=0, then s=5, shown as "00:01:05".
			int s = position / 1000;
			int m = s / 60;
			int h = m / 60;
			s = s % 60;
			m = m % 60;
			String str = String.format("%02d:%02d:%02d", h, m, s);
			Mp4PlayerActivity.getPositionText(activity).setText(str);
			// Each tick posts the next one, so updates continue until message 0 is removed from
			// this handler.
			sendEmptyMessageDelayed(0, 100);
			break;
		// Message 1 arrives after a delay, for example from Mp4SeekBarListener when a drag ends.
		case 1:
			Mp4PlayerActivity.hideControls(activity);
			break;
		}
		super.handleMessage(msg);
	}
}
