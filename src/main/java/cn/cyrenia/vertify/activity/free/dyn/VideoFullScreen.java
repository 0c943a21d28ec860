/*
 * Plays one video full screen through a live-player SDK. The launching intent supplies a URL and a
 * start position in seconds, and leaving through the back button or back key returns the last
 * reported position with result code 1. onCreate reads the extras, initWidget wires the views and
 * player, checkPlayUrl picks the play type from the URL, and startPlayRtmp starts playback and
 * seeks to the start position. Player events in onPlayEvent then drive the seek bar, time labels,
 * loading animation and control overlay, while static accessors let the seek-bar listener and the
 * hide-controls task read and set this activity's fields.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.BaseAct;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import unnamed.VideoSeekBarListener;
import unnamed.VideoHideControlsTask;

/**
 * 自定义视频播放界面
 *
 */
public class VideoFullScreen extends BaseAct implements View.OnClickListener,ITXLivePlayListener {
    /**
     * Flipped by the play button for on-demand and local types; onResume resumes only while this
     * is false, so a video the user paused stays paused after the activity returns.
     */
    private boolean      mVideoPause     = false;
    private boolean      mStartSeek = false;
    /**
     * Wall-clock milliseconds set from outside through setTrackingTouchTs; progress events within
     * 500 ms of it are ignored.
     */
    private long         mTrackingTouchTS = 0;
    /**
     * True once startPlayRtmp has succeeded; while false, the play button starts playback again
     * instead of pausing.
     */
    private boolean      mVideoPlay;
    private boolean      isPlay = true;
    /**
     * Start position from the intent, applied by the seek in startPlayRtmp and shown by the first
     * progress event, then reset to 0.
     */
    private int          palyProgress = 0; //播放进度
    private ImageView mBtnPlay;
    private ImageView btn_back;
    private ImageView mLoadingView;
    private SeekBar mSeekBar;
    private TextView     mTextDuration;
    private TextView     mTextStart;
    private LinearLayout    player_controler;
    private TXCloudVideoView mPlayerView;
    private String                videoUrl;
    private TXLivePlayer     mLivePlayer     = null;
    private TXLivePlayConfig mPlayConfig;
    /**
     * Last position in seconds from a progress event, handed back to the caller on exit.
     */
    private int                progress=0; //当前进度
    /**
     * Replaced by checkPlayUrl once the URL is read; the MP4 value only holds until then.
     */
    private int                           mPlayType       = TXLivePlayer.PLAY_TYPE_VOD_MP4;
    /**
     * Tracks whether the control bar and back button are shown, so each tap on the video reverses
     * the last state.
     */
    boolean isShowControlRoot = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        setContentView(R.layout.video_full_screen);
        // A missing "progress" extra gives 0, meaning play from the start.
        palyProgress = this.getIntent().getIntExtra("progress", 0);
        videoUrl = this.getIntent().getStringExtra("videoUrl");
        initWidget();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    private void initWidget() {
        mBtnPlay = (ImageView) findViewById(R.id.ss_play_btn);
        mLoadingView = (ImageView) findViewById(R.id.ivLoading);
        player_controler = (LinearLayout) findViewById(R.id.surface_progress_layout);
        mSeekBar = (SeekBar) findViewById(R.id.sb_seekbar);
        mTextDuration = (TextView) findViewById(R.id.tv_play_time);
        mTextStart = (TextView) findViewById(R.id.tv_start_time);
        mPlayerView = (TXCloudVideoView) findViewById(R.id.txczvv);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        mBtnPlay.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        mPlayerView = (TXCloudVideoView) findViewById(R.id.txczvv);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mPlayerView);  // 添加播放的view

        mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setAutoAdjustCacheTime(true);
        // Cache time adapts automatically between 1 and 5 seconds.
        mPlayConfig.setMaxAutoAdjustCacheTime(5.0f);
        mPlayConfig.setMinAutoAdjustCacheTime(1.0f);
        mLivePlayer.setConfig(mPlayConfig);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        // Tapping the video toggles both the control bar and the back button, then records the new
        // state through the static setter.
        mPlayerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				    if(isShowControlRoot){
				    	getPlayerControler(VideoFullScreen.this).setVisibility(View.GONE);
				    	getBackButton(VideoFullScreen.this).setVisibility(View.GONE);
				        setShowControlRoot(VideoFullScreen.this,false);
				    }else if(!isShowControlRoot){
				    	getPlayerControler(VideoFullScreen.this).setVisibility(View.VISIBLE);
				    	getBackButton(VideoFullScreen.this).setVisibility(View.VISIBLE);
				        setShowControlRoot(VideoFullScreen.this,true);
				    }
			}
		});
        // The returned check result is not kept here; startPlayRtmp runs the same check again and
        // its result becomes mVideoPlay.
        checkPlayUrl(videoUrl);
        mVideoPlay = startPlayRtmp();
    }


    @Override
    public void onClick(View v) {
        // For on-demand and local types the play button pauses or resumes based on the player's
        // own isPlaying state and swaps the icon. Other types are stopped, and if nothing is
        // playing it starts again.
        switch (v.getId()) {
            case R.id.ss_play_btn:
                if (mVideoPlay) {
                    if (mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO ||  mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                        if (!mLivePlayer.isPlaying()) {
                            mLivePlayer.resume();
                            mBtnPlay.setBackgroundResource(R.drawable.liveplay_pauseplay);
                        } else {
                            mLivePlayer.pause();
                            mBtnPlay.setBackgroundResource(R.drawable.liveplay_startplay);
                        }
                        mVideoPause = !mVideoPause;
                    } else {
                        stopPlayRtmp();
                    }
                } else {
                    mVideoPlay = startPlayRtmp();
                }
                break;
            case R.id.btn_back:
            	// Returns the last reported position with result code 1 before closing.
            	Intent it = new Intent();
            	it.putExtra("progress", progress);
            	this.setResult(1, it);
                finish();
            
            default:
                break;

        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // On the first frame the loading spinner is hidden and its animation stopped.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable)mLoadingView.getDrawable();
                animationDrawable.stop();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Position, total length and buffered length arrive in seconds under these bundle
            // keys.
            progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");
            int playable = param.getInt("PLAYABLE_DURATION");
            
            long curTS = System.currentTimeMillis();
            // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            // The first progress event shows the intent's start position rather than the reported
            // one, then clears it so later events show real progress.
            if(palyProgress != 0){
            	 mSeekBar.setProgress(palyProgress);
            	 palyProgress = 0;
            }else{
                 mSeekBar.setProgress(progress);
            }
            // Positions are shown as minutes and seconds, e.g. 125 seconds gives "02:05" and a
            // duration of 3600 gives "/60:00".
            mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            mTextDuration.setText("/" +String.format("%02d:%02d", duration / 60, duration % 60));
            // The bar's range is the duration in seconds and the secondary track marks how much is
            // buffered.
            mSeekBar.setMax(duration);
            mSeekBar.setSecondaryProgress(playable);
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
            if (mTextStart != null)
                mTextStart.setText("00:00/");
            if (mSeekBar != null){
                mSeekBar.setProgress(0);
            }
            player_controler.setVisibility(View.VISIBLE);
            btn_back.setVisibility(View.VISIBLE);
            isShowControlRoot = true;
            mBtnPlay.setBackgroundResource(R.drawable.liveplay_startplay);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING){
            startLoadingAnimation();
        }

        // Negative event codes are errors and their EVT_MSG text is toasted; a successful start
        // also schedules the controls to hide.
        if (event < 0) {
            // 失败的时候toast错误信息。
            initToast(param.getString("EVT_MSG"));
        }else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // 成功播放后收起控制浮层。
            stopLoadingAnimation();
            delayHideControl(); // 播放数秒后隐藏控制浮层。
        }
    }

    private void startLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable)mLoadingView.getDrawable();
            animationDrawable.start();
        }
    }

    private void stopLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable)mLoadingView.getDrawable();
            animationDrawable.stop();
        }
    }

    protected void enableQRCodeBtn(boolean bEnable) {
    }

    /**
     * The listener is detached before stopPlay so no further events reach onPlayEvent. Both flags
     * are cleared so onResume does not resume and the play button starts afresh.
     */
    private void stopPlayRtmp() {
        enableQRCodeBtn(true);
        mBtnPlay.setBackgroundResource(R.drawable.liveplay_startplay);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable)mLoadingView.getDrawable();
            animationDrawable.stop();
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopRecord();
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
        mVideoPause = false;
        mVideoPlay = false;
    }

    @Override
    public void onNetStatus(Bundle param) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // On-demand and local playback is paused through the player; other types only pause the
        // view.
        if (mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO ||  mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        } else {
            if (mPlayerView != null) {
                mPlayerView.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLivePlayer.stopPlay(true);
        mPlayerView.onDestroy();
        mPlayerView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when playback had started and was not paused by the user.
        if (mVideoPlay) {
            if (!mVideoPause) {
                if (mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO ||  mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4) {
                    if (mLivePlayer != null) {
                        mLivePlayer.resume();
                    }
                } else {
                    if (mPlayerView != null) {
                        mPlayerView.onResume();
                    }
                }
            }
        }
    }

    /**
     * Empty input or a scheme other than http, https, rtmp or a leading "/" is rejected with a
     * toast. An rtmp URL passes this first test but reaches the final else and is rejected too.
     */
    public boolean checkPlayUrl(final String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            initToast("播放地址错误！");
            return false;
        }

        if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
            if (playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
            } else if (playUrl.contains(".m3u8")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
            } else if (playUrl.toLowerCase().contains(".mp4")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
            } else {
                initToast("播放地址错误！");
                return false;
            }
        } else if (playUrl.startsWith("/")) {
            // A local path containing ".mp4" or ".flv" is played as a local video.
            if (playUrl.contains(".mp4") || playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
            } else {
                initToast("播放地址错误！");
            }
        } else {
            initToast("播放地址错误！");
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the URL passes the check and startPlay returns 0.
     */
    private boolean startPlayRtmp() {
        if (!checkPlayUrl(videoUrl)) {
            return false;
        }
        mSeekBar.setProgress(palyProgress);
        mBtnPlay.setBackgroundResource(R.drawable.liveplay_pauseplay);
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
        // Autoplay lets playback begin without a separate resume; events then arrive at
        // onPlayEvent.
        mLivePlayer.setAutoPlay(true);
        int result = mLivePlayer.startPlay(videoUrl, mPlayType);

        if (result != 0) {
            mBtnPlay.setBackgroundResource(2130838203);
            return false;
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable)mLoadingView.getDrawable();
            animationDrawable.start();
        }
        enableQRCodeBtn(false);
        // Seeks to the intent's start position in seconds; a value of 0 plays from the beginning.
        mLivePlayer.seek(palyProgress);

        return true;
    }
    /**
     * Each call makes a Handler on the calling thread's looper and posts a hide task after 5000
     * ms, so every play-begin event schedules another hide.
     */
    private void delayHideControl(){
        Handler handler = new Handler();
        Runnable r = new VideoHideControlsTask(VideoFullScreen.this);
        handler.postDelayed(r, 5000);// 5秒后隐藏控制浮层
    }
    /**
     * Static setters write the field on the given activity and return the value passed in.
     */
    public static boolean setShowControlRoot(VideoFullScreen context,
    		boolean isShowControlRoot) {
    	context.isShowControlRoot = isShowControlRoot;
    	return isShowControlRoot;
    }
    public static boolean setStartSeek(VideoFullScreen context,
    		boolean mStartSeek) {
    	context.mStartSeek = mStartSeek;
    	return mStartSeek;
    }
    public static LinearLayout getPlayerControler(VideoFullScreen context){
    	return context.player_controler;
    }
    public static ImageView getBackButton(VideoFullScreen context){
    	return context.btn_back;
    }
    public static TextView getTextStart(VideoFullScreen context){
    	return context.mTextStart;
    }
    public static TXLivePlayer getLivePlayer(VideoFullScreen context){
    	return context.mLivePlayer;
    }
    /**
     * Called by the seek-bar listener so that progress events just after a drag are skipped.
     */
    public static long setTrackingTouchTs(VideoFullScreen context,
    		long mTrackingTouchTS) {
    	context.mTrackingTouchTS = mTrackingTouchTS;
    	return mTrackingTouchTS;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the position with result code 1 like the back button, then still
        // passes the event on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
               Toast.makeText(getApplicationContext(), "onKeyDown", Toast.LENGTH_SHORT).show();
            Intent it = new Intent();
        	it.putExtra("progress", progress);
        	this.setResult(1, it);
            finish();
          }
        return super.onKeyDown(keyCode,event);
    }
    
}
