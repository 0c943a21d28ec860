/*
 * Registers media info for a file path in the cache directory and starts Mp4PlayerActivity with
 * it. It then raises surfaceCreated by hand on every callback the SurfaceView registered and runs
 * the main looper. After that it checks the duration label, the hidden loading view, that playback
 * is running, and that the play button pauses it.
 */
package cn.cyrenia.vertify.activity.free.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.View;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The mp4 player the video block opens: it plays the file once the surface is there, shows the
 * length and the position, and the button pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp4PlayerActivityTest {

	@Test
	public void playsTheVideoAndPauses() {
		String path = RuntimeEnvironment.getApplication().getCacheDir() + "/demo.mp4";
		// ShadowMediaPlayer gives a registered source this duration of 3725000 ms with a
		// preparation delay of 0.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3725000, 0));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mp4PlayerActivity.class).putExtra("videourl", path);
		Mp4PlayerActivity player = Robolectric.buildActivity(Mp4PlayerActivity.class, intent).setup().get();
		View video = player.findViewById(R.id.mp4_video_view);
		// Robolectric creates no surfaces, so each callback the activity registered on the
		// shadow's holder receives surfaceCreated with the view's real holder.
		for (SurfaceHolder.Callback callback : shadowOf((android.view.SurfaceView) video).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(((android.view.SurfaceView) video).getHolder());
		}
		// Runs the work that the surface callback posted, such as preparing, starting and updating
		// the labels.
		ShadowLooper.idleMainLooper();

		// 3725000 ms is 3725 s, which is 1 h 2 min 5 s, so the label shows hours and pads every
		// field to two digits.
		assertEquals("01:02:05", Mp4PlayerActivity.getDurationText(player).getText().toString());
		assertEquals(View.GONE, player.findViewById(R.id.mp4_loading).getVisibility());
		assertEquals(true, Mp4PlayerActivity.getVideoView(player).isPlaying());
		Mp4PlayerActivity.getPlayButton(player).performClick();
		assertFalse(Mp4PlayerActivity.getVideoView(player).isPlaying());
	}
}
