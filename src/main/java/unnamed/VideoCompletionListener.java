/*
 * Reacts to the end of playback in an Mp4VideoView by hiding its media controller and passing the
 * event on to the completion listener set on that view.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.cyrenia.mcd.widget.Mp4VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final Mp4VideoView videoView;
  
  public VideoCompletionListener(Mp4VideoView View) {
    this.videoView = View;
  }
  
  @Override
  public final void onCompletion(MediaPlayer player)
  {
    // Each step is skipped when its controller or listener is null.
    if (Mp4VideoView.getMediaController(this.videoView) != null)
    {
      Mp4VideoView.getMediaController(this.videoView).hide();
    }
    MediaPlayer.OnCompletionListener localOnCompletionListener2 = Mp4VideoView.getOnCompletionListener(this.videoView);
    if (localOnCompletionListener2 != null)
    {
      MediaPlayer.OnCompletionListener localOnCompletionListener3 = Mp4VideoView.getOnCompletionListener(this.videoView);
      MediaPlayer localMediaPlayer3 = Mp4VideoView.getMediaPlayer(this.videoView);
      // Passes on the view's own MediaPlayer, not the player given to this method.
      localOnCompletionListener3.onCompletion(localMediaPlayer3);
    }
  }
}
