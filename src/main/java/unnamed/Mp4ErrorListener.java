/*
 * Handles a player error by stopping playback, clearing the playing flag and showing a
 * non-cancelable alert whose only button stops playback again.
 */
package unnamed;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import cn.cyrenia.vertify.activity.free.self.Mp4PlayerActivity;

public final class Mp4ErrorListener implements MediaPlayer.OnErrorListener{
	final Mp4PlayerActivity activity;
	
	public Mp4ErrorListener(Mp4PlayerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Mp4PlayerActivity.getVideoView(activity).stopPlayback();
		Mp4PlayerActivity.setPlaying(activity, false);
		// Because setCancelable(false) is set, back or an outside touch cannot dismiss the alert,
		// so the button is the only way out.
		new AlertDialog.Builder(activity).setTitle("对不起").setMessage("您所播的视频格式不正确，播放已停止。")
				.setPositiveButton("知道了", new Mp4ErrorDialogListener(this))
				.setCancelable(false).show();
		// Returning false reports the error as unhandled, which by the MediaPlayer contract means
		// a completion listener, if one is set, is called next.
		return false;
	}
}
