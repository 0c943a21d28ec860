/*
 * Plays a video path from the intent extra videourl in an Mp4VideoView, with the controls in a
 * PopupWindow. Listener classes in another package handle player events, seeking, idle time,
 * gestures and size changes. They read and write this activity's private state through the static
 * accessors. Mp4ProgressHandler carries the delayed messages, and what 1 is the one scheduleHide
 * posts. Screen and bar sizes are static and set in onCreate, so setScreenMode and the popup
 * sizing require onCreate to have run.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.widget.Mp4VideoView;
import cn.cyrenia.vertify.activity.BaseAct;

import unnamed.Mp4CompletionListener;
import unnamed.Mp4ErrorListener;
import unnamed.Mp4GestureListener;
import unnamed.Mp4IdleQueueHandler;
import unnamed.Mp4PreparedListener;
import unnamed.Mp4ProgressHandler;
import unnamed.Mp4SeekBarListener;
import unnamed.Mp4SizeChangeListener;

/**
 * 本地播放 mp4（extra videourl）：底部控制条有播放/暂停、进度与时间，单击显示或隐藏控制条，双击切换全屏与原比例
 */
public class Mp4PlayerActivity extends BaseAct implements View.OnClickListener {
	/**
	 * Static, so every instance shares them and each onCreate overwrites them.
	 */
	private static int screenWidth;
	private static int screenHeight;
	private static int popupHeight;
	private Mp4VideoView videoView;
	private View loadingView;
	private PopupWindow popupWindow;
	private ImageView playButton;
	private SeekBar progressBar;
	private TextView durationText;
	private TextView positionText;
	private GestureDetector gestureDetector;
	private boolean paused;
	private boolean playing;
	private boolean fullScreen;
	private boolean busy;
	private boolean controlsShown = true;
	public Mp4ProgressHandler progressHandler = new Mp4ProgressHandler(this);

	// 供播放器、控制条与手势的监听器读写
	public static Mp4VideoView getVideoView(Mp4PlayerActivity a) {
		return a.videoView;
	}

	public static ImageView getPlayButton(Mp4PlayerActivity a) {
		return a.playButton;
	}

	public static SeekBar getProgressBar(Mp4PlayerActivity a) {
		return a.progressBar;
	}

	public static TextView getDurationText(Mp4PlayerActivity a) {
		return a.durationText;
	}

	public static TextView getPositionText(Mp4PlayerActivity a) {
		return a.positionText;
	}

	public static View getLoadingView(Mp4PlayerActivity a) {
		return a.loadingView;
	}

	public static PopupWindow getPopupWindow(Mp4PlayerActivity a) {
		return a.popupWindow;
	}

	public static int getPopupWidth() {
		return screenWidth;
	}

	public static int getPopupHeight() {
		return popupHeight;
	}

	public static boolean isPaused(Mp4PlayerActivity a) {
		return a.paused;
	}

	public static void setPaused(Mp4PlayerActivity a, boolean paused) {
		a.paused = paused;
	}

	public static void setPlaying(Mp4PlayerActivity a, boolean playing) {
		a.playing = playing;
	}

	public static boolean isFullScreen(Mp4PlayerActivity a) {
		return a.fullScreen;
	}

	public static void setBusy(Mp4PlayerActivity a, boolean busy) {
		a.busy = busy;
	}

	public static boolean isControlsShown(Mp4PlayerActivity a) {
		return a.controlsShown;
	}

	public static boolean isPrepared(Mp4PlayerActivity a) {
		return Mp4VideoView.isPrepared(a.videoView);
	}

	/**
	 * 0 全屏，1 按视频原比例放进屏幕
	 */
	public static void setScreenMode(Mp4PlayerActivity a, int mode) {
		int videoWidth = a.videoView.getVideoWidth();
		int videoHeight = a.videoView.getVideoHeight();
		// Mode 0, or a video whose size is not yet known, stretches to the whole screen.
		if (mode == 0 || videoWidth <= 0 || videoHeight <= 0) {
			a.videoView.setVideoScale(screenWidth, screenHeight);
		} else if (videoWidth * screenHeight > screenWidth * videoHeight) {
			a.videoView.setVideoScale(screenWidth, screenWidth * videoHeight / videoWidth);
		} else {
			// Otherwise height is the limit. Example: screen 1920x1080 with video 640x480 gives
			// 1440x1080.
			a.videoView.setVideoScale(screenHeight * videoWidth / videoHeight, screenHeight);
		}
		// Records the requested mode, so it is false for mode 1 even when the fallback filled the
		// screen.
		a.fullScreen = mode == 0;
	}

	public static void showControls(Mp4PlayerActivity a) {
		if (a.popupWindow.isShowing()) {
			// The bar is shown by resizing the popup, not by reopening it; if the popup is not
			// showing, only the flag changes.
			a.popupWindow.update(0, 0, screenWidth, popupHeight);
		}
		a.controlsShown = true;
	}

	public static void hideControls(Mp4PlayerActivity a) {
		if (a.popupWindow.isShowing()) {
			// Hiding shrinks the popup to zero size, so it stays showing and a later update can
			// bring it back.
			a.popupWindow.update(0, 0, 0, 0);
		}
		a.controlsShown = false;
	}

	/**
	 * 全屏播放时控制条 6.868 秒后隐藏；不是全屏（忙）时一直显示
	 */
	public static void scheduleHide(Mp4PlayerActivity a) {
		// Clearing the pending message first restarts the countdown instead of stacking timers.
		// While busy, nothing is posted, so the bar stays up.
		a.progressHandler.removeMessages(1);
		if (!a.busy) {
			a.progressHandler.sendEmptyMessageDelayed(1, 6868);
		}
	}

	public static void removeHideCallbacks(Mp4PlayerActivity a) {
		a.progressHandler.removeMessages(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp4_player);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// The bar height is 48 dp converted to pixels.
		popupHeight = PublicUtil.dip2px(48);

		View controls = LayoutInflater.from(this).inflate(R.layout.mp4_player_controls, null);
		popupWindow = new PopupWindow(controls);
		playButton = (ImageView) controls.findViewById(R.id.mp4_play_btn);
		progressBar = (SeekBar) controls.findViewById(R.id.mp4_seekbar);
		positionText = (TextView) controls.findViewById(R.id.mp4_position_text);
		durationText = (TextView) controls.findViewById(R.id.mp4_duration_text);
		playButton.setOnClickListener(this);
		progressBar.setOnSeekBarChangeListener(new Mp4SeekBarListener(this));
		// Called whenever the main thread's queue has no messages left, which is after the startup
		// work queued here.
		Looper.myQueue().addIdleHandler(new Mp4IdleQueueHandler(this));

		loadingView = findViewById(R.id.mp4_loading);
		videoView = (Mp4VideoView) findViewById(R.id.mp4_video_view);
		videoView.setMySizeChangeLinstener(new Mp4SizeChangeListener(this));
		videoView.setOnPreparedListener(new Mp4PreparedListener(this));
		videoView.setOnErrorListener(new Mp4ErrorListener(this));
		videoView.setOnCompletionListener(new Mp4CompletionListener(this));
		gestureDetector = new GestureDetector(this, new Mp4GestureListener(this));

		// Set before loading, so the onResume that follows onCreate can start playback.
		playing = true;
		videoView.setVideoPath(getIntent().getStringExtra("videourl"));
	}

	/**
	 * 播放/暂停
	 */
	@Override
	public void onClick(View v) {
		if (paused) {
			videoView.start();
			playButton.setImageResource(R.drawable.pause);
		} else {
			videoView.pause();
			playButton.setImageResource(R.drawable.play);
		}
		// The flag flips after the old value has been acted on, and each tap restarts the hide
		// countdown.
		paused = !paused;
		scheduleHide(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector gets the event first; super sees it only when the detector did not
		// consume it.
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	@Override
	protected void onPause() {
		videoView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// A video the user paused stays paused when the activity comes back.
		if (playing && !paused) {
			videoView.start();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Pending messages 0 and 1 are removed so the handler cannot reach views after
		// destruction. The popup is dismissed so its window is not left attached.
		progressHandler.removeMessages(0);
		progressHandler.removeMessages(1);
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		videoView.stopPlayback();
		super.onDestroy();
	}
}
