/*
 * Forwards the media player's buffering percentage, from 0 to 100, into the Mp4VideoView through
 * its static setter.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.cyrenia.mcd.widget.Mp4VideoView;

public final class Mp4BufferingListener
    implements MediaPlayer.OnBufferingUpdateListener
{

    final Mp4VideoView videoView;

    public Mp4BufferingListener(Mp4VideoView videoView)
    {
        super();
        this.videoView = videoView;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaplayer, int i)
    {
        Mp4VideoView.setCurrentBufferPercentage(this.videoView, i);
    }
}
