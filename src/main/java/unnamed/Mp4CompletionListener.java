/*
 * Runs when the player activity's video finishes: it shows a short toast, pauses the view, turns
 * the button back to the play icon and updates the paused flag.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4CompletionListener implements MediaPlayer.OnCompletionListener{
	final Mp4PlayerActivity activity;
	
	public Mp4CompletionListener(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		HQCHApplication.getInstance().initToast("播放完成", Toast.LENGTH_SHORT);
		Mp4PlayerActivity.getVideoView(activity).pause();
		Mp4PlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play); // 播放完之后让那个按钮变成播放
		// Inverts the stored paused flag instead of setting it, so the result depends on what the
		// flag held before completion.
		Mp4PlayerActivity.setPaused(activity, !Mp4PlayerActivity.isPaused(activity));
		
	}
}
