/*
 * Starts VideoFullScreen at position 0 and checks that the player runs without a tap and that the
 * play button pauses it. It then checks that back finishes the screen with result code 1 and hands
 * the position back in "progress".
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class VideoFullScreenTest {

    /** The video plays at once; the first tap pauses it; back hands the position over with result 1. */
    @Test
    public void playsPausesAndReturnsItsPosition() {
        // This screen reads "videoUrl" with a capital U, unlike the "videourl" extra that the
        // other players read; "progress" is the start position.
        VideoFullScreen full = Shop.start(VideoFullScreen.class,
                new Intent().putExtra("videoUrl", "http://127.0.0.1/files/video/513.mp4").putExtra("progress", 0));
        assertTrue(VideoFullScreen.getLivePlayer(full).isPlaying());

        full.findViewById(R.id.ss_play_btn).performClick();
        assertFalse(VideoFullScreen.getLivePlayer(full).isPlaying());

        full.findViewById(R.id.btn_back).performClick();
        assertTrue(full.isFinishing());
        assertEquals(1, shadowOf(full).getResultCode());
        // The default of -1 tells a missing extra apart from the returned 0; the player clock has
        // not moved, so the position handed back is still the start, 0.
        assertEquals(0, shadowOf(full).getResultIntent().getIntExtra("progress", -1));
    }
}
