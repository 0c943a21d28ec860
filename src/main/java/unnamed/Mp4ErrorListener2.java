/*
 * Error listener for the Mp4VideoView player. It hides the view's media controller if there is
 * one. It then passes the error codes on to the view's own error listener, if one is set, together
 * with the view's media player rather than the player passed in.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.cyrenia.mcd.widget.Mp4VideoView;

public final class Mp4ErrorListener2 implements MediaPlayer.OnErrorListener
{
    final Mp4VideoView videoView;

    public Mp4ErrorListener2(Mp4VideoView paramMp4VideoView)
    {
        this.videoView = paramMp4VideoView;
    }

    @Override
    public final boolean onError(MediaPlayer paramMediaPlayer, int what, int arg)
    {
        if (Mp4VideoView.getMediaController(this.videoView) != null)
            Mp4VideoView.getMediaController(this.videoView).hide();
        // the outer listener is notified, but the error is always reported as handled
        if ((Mp4VideoView.getOnErrorListener(this.videoView) != null) && (Mp4VideoView.getOnErrorListener(this.videoView).onError(Mp4VideoView.getMediaPlayer(this.videoView), what, arg))) {}
        return true;
    }
}
