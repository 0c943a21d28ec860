/*
 * Stands in for the device around Main. startMain turns off the flag that blocks embedded
 * activities, registers callbacks that copy an embedded activity's parent into its shadow, and
 * sets up Main. If Main asked InitClient for a result, it runs InitClient and hands the result
 * back, then registers the bundled media and drains the main looper. started keeps that Main so
 * leave can pause and stop it; idle, waitFor and settle move the main looper, and screen prints
 * the visible view tree as indented text.
 */
package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.vertify.base.InitClient;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part (Robolectric plays the phone): launches Main as the launcher does, runs the
 * activity Main starts for a result and hands the result back, and reads the screen as text.
 */
public final class AppHost {

	/** The Main of the test that runs (or ran last). */
	private static ActivityController<Main> started;

	private AppHost() {
	}

	/** The user leaves the app: Main and the page it shows pause and stop, and so do their own threads. */
	public static void leave() {
		if (started != null) {
			// started is cleared before pausing, so a second leave, or one with no Main started,
			// does nothing.
			ActivityController<Main> main = started;
			started = null;
			main.pause().stop();
		}
	}

	/**
	 * Android 15 asks the package service about SDK-sandbox activities when an ActivityGroup embeds
	 * an activity (LocalActivityManager); Robolectric's package service can't answer, so the
	 * sandbox-activity flag is turned off, as on a phone without SDK sandbox.
	 */
	public static void allowEmbeddedActivities() {
		// The current flag set is wrapped so that every other flag keeps its value, and the
		// wrapper goes back into the static field the platform reads.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS"));
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/**
	 * An activity an ActivityGroup embeds has that group as parent (Activity.mParent, set by
	 * LocalActivityManager); Robolectric's getParent() answers its own field, which is set here
	 * from it, as getParent() answers on a phone.
	 */
	private static final class EmbeddedParents implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
			// Read by reflection because mParent is private to Activity; doing it before creation
			// lets getParent answer correctly from the start of the embedded activity's onCreate.
			Activity parent = ReflectionHelpers.getField(activity, "mParent");
			if (parent != null) {
				// An activity with no mParent, such as Main itself, keeps the shadow's default
				// parent.
				Shadows.shadowOf(activity).setParent(parent);
			}
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}

	/**
	 * The phone's media player decodes the audio and video files of the resource directory;
	 * Robolectric's plays a data source only when told its length: each one there plays 1 s.
	 */
	private static void playableMedia() {
		for (String name : new File(HQCHApplication.instance.getResourceDir()).list()) {
			// Only .mp3 and .mp4 names are registered, each under the path cacheUtil.generatePath
			// gives it, so the lookup hits only when the app hands the player that same path.
			if (name.endsWith(".mp3") || name.endsWith(".mp4")) {
				// MediaInfo(1000, 0) gives a duration of 1000 ms and no preparation delay.
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HQCHApplication.cacheUtil.generatePath(name)),
						new ShadowMediaPlayer.MediaInfo(1000, 0));
			}
		}
	}

	/** The phone makes a shown SurfaceView's surface (Robolectric makes none) and tells its holder's callbacks. */
	public static void surfaceCreated(SurfaceView view) {
		// The fake holder keeps the callbacks that were added to it; each is told surfaceCreated
		// once, then the looper is drained so work they post runs before the test looks.
		ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		idle();
	}

	/** Launches Main; when it asks InitClient for the config copy, runs it and hands its result back. */
	public static Main startMain() {
		// Must come before Main is set up, because Main may embed activities while it is created.
		allowEmbeddedActivities();
		// A new callback is registered on each call; the application is new for each test, so one
		// startMain per test registers it once there.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new EmbeddedParents());
		// a new process: Robolectric makes a new application per test, the helper kept in a
		// static field would still hold the one of the test before
		HQCHApplication.mHelper = null;
		started = Robolectric.buildActivity(Main.class).setup();
		Main main = started.get();
		ShadowActivity shadow = Shadows.shadowOf(main);
		// Takes the first activity started for a result, or null if Main started none.
		ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
		// Only an InitClient request is answered; any other request stays pending.
		if (forResult != null && forResult.intent.getComponent().getClassName().equals(InitClient.class.getName())) {
			InitClient init = Robolectric.buildActivity(InitClient.class, forResult.intent).setup().get();
			ShadowActivity initShadow = Shadows.shadowOf(init);
			// InitClient has run its full setup, so its result code and intent are final when Main
			// receives them, as in onActivityResult on a device.
			shadow.receiveResult(forResult.intent, initShadow.getResultCode(), initShadow.getResultIntent());
		}
		// Media is registered once the InitClient result is handled; the looper is then drained so
		// posted startup work is done before the caller reads Main.
		playableMedia();
		idle();
		return main;
	}

	public static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until done holds (replies of the server arrive on it), at most 10 s. */
	public static void waitFor(BooleanSupplier done) {
		// A real-time deadline of 10 s, independent of the looper's fake clock.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// the main looper's clock moves only when told: delayed posts (Picasso) come due here
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main thread for ms milliseconds. */
	public static void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		// settle(500) returns after about half a second of real time, with the looper clock moving
		// 20 ms per pass; a value above 10000 makes waitFor throw first.
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** The visible views under root, one a line: class, id name, text. */
	public static String screen(View root) {
		StringBuilder out = new StringBuilder();
		screen(root, "", out);
		return out.toString();
	}

	private static void screen(View v, String indent, StringBuilder out) {
		// A view that is not VISIBLE is skipped with its whole subtree, so children of a GONE or
		// INVISIBLE group never appear.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		out.append(indent).append(v.getClass().getSimpleName());
		// Views without an id print only their class name.
		if (v.getId() != View.NO_ID) {
			try {
				out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
			} catch (Resources.NotFoundException e) {
				// an id made at run time
			}
		}
		// Empty text is left out, so a blank TextView shows only its class and id.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(" \"").append(((TextView) v).getText()).append('"');
		}
		out.append('\n');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Each level adds two spaces: a TextView two levels below root prints with four.
				screen(((ViewGroup) v).getChildAt(i), indent + "  ", out);
			}
		}
	}

	/** The screen of an activity as text. */
	public static String screen(Activity activity) {
		// Starts at the decor view, so the window's own frame views come before the activity's
		// layout.
		return screen(activity.getWindow().getDecorView());
	}
}
