/*
 * Keeps the video screen in step with its seek bar. Progress is shown as minutes and seconds in
 * the start time text, and the player seeks only when the user lets go. Between touch start and
 * stop the screen's startSeek flag is true, and the release time is recorded after the seek.
 */
package unnamed;

import android.widget.SeekBar;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceVideoDetail;

/**
 * Video SeekBar change listener that synchronizes seek with the video player.
 */
public final class VideoSeekBarListener2 implements SeekBar.OnSeekBarChangeListener
{
    final DynPaySourceVideoDetail detail;

    public VideoSeekBarListener2(DynPaySourceVideoDetail detail)
    {
        this.detail = detail;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress is treated as seconds: 125 shows "02:05", and 3600 shows "60:00" because hours
        // are not split out.
        DynPaySourceVideoDetail.getTextStart(detail)
                .setText(
                        String.format("%02d:%02d", progress / 60,
                                progress % 60));

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
        DynPaySourceVideoDetail.setStartSeek(detail, true);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
        // A null player skips the seek, but the time is still recorded and the flag is still
        // cleared.
        if (DynPaySourceVideoDetail.getLivePlayer(detail) != null)
            DynPaySourceVideoDetail.getLivePlayer(detail).seek(seekBar.getProgress());
        DynPaySourceVideoDetail.setTrackingTouchTS(detail, System.currentTimeMillis());
        DynPaySourceVideoDetail.setStartSeek(detail, false);

    }
}
