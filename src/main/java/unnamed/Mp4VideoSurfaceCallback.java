/*
 * Ties an Mp4VideoView's playback to the life of its surface. Creation stores the holder and opens
 * the video, a size change starts a player that exists and is prepared, and destruction clears the
 * holder and frees the player. All shared state lives in the view and is reached only through its
 * static accessors.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import cn.cyrenia.mcd.widget.Mp4VideoView;

public final class Mp4VideoSurfaceCallback implements SurfaceHolder.Callback {
   final Mp4VideoView videoView;

   public Mp4VideoSurfaceCallback(Mp4VideoView videoView) {
      this.videoView = videoView;
   }

   public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
      Mp4VideoView.setVideoWidth(this.videoView, w);
      Mp4VideoView.setVideoHeight(this.videoView, h);
      boolean isValidState = Mp4VideoView.getMediaPlayer(this.videoView) != null && Mp4VideoView.isPrepared(this.videoView);
      if (isValidState && Mp4VideoView.getVideoWidth(this.videoView) == w && Mp4VideoView.getVideoHeight(this.videoView) == h) {
         // A saved position of 0 means there is no pending seek; any other value is applied once
         // and reset, so a later size change does not jump back.
         if (Mp4VideoView.getSeekPosition(this.videoView) != 0) {
            Mp4VideoView.getMediaPlayer(this.videoView).seekTo(Mp4VideoView.getSeekPosition(this.videoView));
            Mp4VideoView.setSeekPosition(this.videoView, 0);
         }

         Mp4VideoView.getMediaPlayer(this.videoView).start();
         if (Mp4VideoView.getMediaController(this.videoView) != null) {
            Mp4VideoView.getMediaController(this.videoView).show();
         }
      }

   }

   public final void surfaceCreated(SurfaceHolder holder) {
      Mp4VideoView.setSurfaceHolder(this.videoView, holder);
      Mp4VideoView.openVideo(this.videoView);
   }

   public final void surfaceDestroyed(SurfaceHolder holder) {
      // The holder is cleared first, then the controller is hidden before the player is torn down.
      Mp4VideoView.setSurfaceHolder(this.videoView, (SurfaceHolder)null);
      if (Mp4VideoView.getMediaController(this.videoView) != null) {
         Mp4VideoView.getMediaController(this.videoView).hide();
      }

      if (Mp4VideoView.getMediaPlayer(this.videoView) != null) {
         // The player is reset before it is released, and its reference is then set to null, so a
         // later surfaceChanged finds no player and skips playback.
         Mp4VideoView.getMediaPlayer(this.videoView).reset();
         Mp4VideoView.getMediaPlayer(this.videoView).release();
         Mp4VideoView.setMediaPlayer(this.videoView, (MediaPlayer)null);
      }

   }
}
