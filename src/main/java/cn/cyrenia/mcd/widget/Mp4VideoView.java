/*
 * Plays a video file or address on a SurfaceView and acts as the control for a MediaController.
 * openVideo builds and prepares a new MediaPlayer only when both a path and a surface holder are
 * known, so a setVideoPath call that comes before the surface exists does nothing there. Calls
 * made before preparation finishes are stored in startWhenPrepared and seekPosition and applied in
 * onPrepared. The static accessors let the separate surface, completion, error and buffering
 * listeners read and write the same fields.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.MediaController;

import unnamed.Mp4BufferingListener;
import unnamed.Mp4ErrorListener2;
import unnamed.Mp4VideoSurfaceCallback;
import unnamed.VideoCompletionListener;

/**
 * 播放 mp4 的 SurfaceView：surface 建好后打开视频，尺寸可按全屏或原比例设置
 */
public class Mp4VideoView extends SurfaceView implements MediaController.MediaPlayerControl, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnVideoSizeChangedListener {
	private String path;
	private SurfaceHolder surfaceHolder;
	private MediaPlayer mediaPlayer;
	/**
	 * True only between onPrepared and the next openVideo or stopPlayback; every player call that
	 * needs a prepared player checks it.
	 */
	private boolean prepared;
	private boolean startWhenPrepared;
	private int videoWidth;
	private int videoHeight;
	/**
	 * Milliseconds to seek to once the player is prepared; 0 means no pending seek.
	 */
	private int seekPosition;
	private int currentBufferPercentage;
	private MediaController mediaController;
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MediaPlayer.OnCompletionListener onCompletionListener;
	private MediaPlayer.OnErrorListener onErrorListener;
	private MySizeChangeLinstener sizeChangeListener;

	// 供 surface 回调与播放器监听器读写
	public static MediaPlayer getMediaPlayer(Mp4VideoView view) {
		return view.mediaPlayer;
	}

	public static void setMediaPlayer(Mp4VideoView view, MediaPlayer mediaPlayer) {
		view.mediaPlayer = mediaPlayer;
	}

	public static boolean isPrepared(Mp4VideoView view) {
		return view.prepared;
	}

	public static MediaController getMediaController(Mp4VideoView view) {
		return view.mediaController;
	}

	public static MediaPlayer.OnErrorListener getOnErrorListener(Mp4VideoView view) {
		return view.onErrorListener;
	}

	public static MediaPlayer.OnCompletionListener getOnCompletionListener(Mp4VideoView view) {
		return view.onCompletionListener;
	}

	public static void setCurrentBufferPercentage(Mp4VideoView view, int percent) {
		view.currentBufferPercentage = percent;
	}

	public static int getVideoWidth(Mp4VideoView view) {
		return view.videoWidth;
	}

	public static void setVideoWidth(Mp4VideoView view, int width) {
		view.videoWidth = width;
	}

	public static int getVideoHeight(Mp4VideoView view) {
		return view.videoHeight;
	}

	public static void setVideoHeight(Mp4VideoView view, int height) {
		view.videoHeight = height;
	}

	public static int getSeekPosition(Mp4VideoView view) {
		return view.seekPosition;
	}

	public static void setSeekPosition(Mp4VideoView view, int position) {
		view.seekPosition = position;
	}

	public static void setSurfaceHolder(Mp4VideoView view, SurfaceHolder holder) {
		view.surfaceHolder = holder;
	}

	/**
	 * 有地址且 surface 已建好时打开视频（异步准备）
	 */
	public static void openVideo(Mp4VideoView view) {
		if (view.path == null || view.surfaceHolder == null) {
			return;
		}
		// Any earlier player is reset and released before a new one replaces it.
		if (view.mediaPlayer != null) {
			view.mediaPlayer.reset();
			view.mediaPlayer.release();
		}
		try {
			// Cleared before the new player exists, so control calls fall back to their unprepared
			// answers until onPrepared.
			view.prepared = false;
			view.currentBufferPercentage = 0;
			view.mediaPlayer = new MediaPlayer();
			view.mediaPlayer.setOnPreparedListener(view);
			view.mediaPlayer.setOnVideoSizeChangedListener(view);
			view.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(view));
			view.mediaPlayer.setOnErrorListener(new Mp4ErrorListener2(view));
			view.mediaPlayer.setOnBufferingUpdateListener(new Mp4BufferingListener(view));
			view.mediaPlayer.setDataSource(view.path);
			view.mediaPlayer.setDisplay(view.surfaceHolder);
			view.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			view.mediaPlayer.setScreenOnWhilePlaying(true);
			// Preparation runs asynchronously; onPrepared later runs on this view, which was set
			// as the listener above.
			view.mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			if (view.onErrorListener != null) {
				// Failures such as a bad data source go to the error listener as
				// MEDIA_ERROR_UNKNOWN with extra 0 instead of being thrown to the caller.
				view.onErrorListener.onError(view.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	public Mp4VideoView(Context context) {
		this(context, null);
	}

	public Mp4VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(new Mp4VideoSurfaceCallback(this));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setVideoPath(String path) {
		this.path = path;
		// A new path drops any pending seek or start, so start must be called after setVideoPath.
		seekPosition = 0;
		startWhenPrepared = false;
		openVideo(this);
		requestLayout();
		invalidate();
	}

	/**
	 * 按给定的宽高显示
	 */
	public void setVideoScale(int width, int height) {
		// Needs existing layout params, so the view must already have a parent or have params set.
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.width = width;
		lp.height = height;
		setLayoutParams(lp);
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public void setMySizeChangeLinstener(MySizeChangeLinstener listener) {
		sizeChangeListener = listener;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		videoWidth = mp.getVideoWidth();
		videoHeight = mp.getVideoHeight();
		if (onPreparedListener != null) {
			onPreparedListener.onPrepared(mp);
		}
		// A pending seek is applied before a pending start, so playback begins at the stored
		// position.
		if (seekPosition != 0) {
			mp.seekTo(seekPosition);
			seekPosition = 0;
		}
		if (startWhenPrepared) {
			mp.start();
			startWhenPrepared = false;
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		videoWidth = width;
		videoHeight = height;
		if (sizeChangeListener != null) {
			// The listener gets no arguments; the new size is already stored for getVideoWidth and
			// getVideoHeight.
			sizeChangeListener.doMyThings();
		}
	}

	public void stopPlayback() {
		if (mediaPlayer != null) {
			// After this the view has no player, and a later start only sets startWhenPrepared
			// until openVideo runs again.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			prepared = false;
		}
	}

	@Override
	public void start() {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.start();
		} else {
			// Before preparation, start is put off until onPrepared instead of being ignored.
			startWhenPrepared = true;
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		// Also cancels a start that was put off.
		startWhenPrepared = false;
	}

	@Override
	public int getDuration() {
		// The duration is -1 and the position 0 until the player is prepared.
		return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : -1;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
	}

	@Override
	public void seekTo(int msec) {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.seekTo(msec);
		} else {
			// seekTo(5000) before preparation stores 5000; onPrepared then seeks there and resets
			// it to 0.
			seekPosition = msec;
		}
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		return mediaPlayer != null ? currentBufferPercentage : 0;
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getAudioSessionId() {
		return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
	}
}
