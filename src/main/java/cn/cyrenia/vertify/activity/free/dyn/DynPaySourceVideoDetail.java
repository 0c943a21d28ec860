/*
 * Shows one paid or free video with an embedded player, with its details in a list header and
 * related items in two-per-row cells below. onCreate reads payReadContentId from the intent, and
 * getDetail posts a request whose reply goes to VideoDetailMessageHandler; the public static
 * accessors let classes outside this one read and set contentVo, the header views, the adapter and
 * the page counter. A play tap passes a pay and login check. checkPlayUrl then picks mPlayType
 * from the URL, and startPlayRtmp starts TXLivePlayer, whose events in onPlayEvent drive the seek
 * bar, time text and loading animation. The order page and the full-screen page are started for
 * results 1 and 2, which reload the details or restore the playback position on return.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.PayReadVideoVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DismissVideoClickListener;
import unnamed.HideVideoViewsRunnable;
import unnamed.VideoDetailMessageHandler;
import unnamed.VideoNineViewHolder;
import unnamed.VideoPayClickListener;
import unnamed.VideoSeekBarListener2;

public class DynPaySourceVideoDetail extends BaseAct implements View.OnClickListener, ITXLivePlayListener{
	/**
	 * Service method names sent to WebServicePool for the detail, collect and uncollect requests;
	 * each is sent together with one of the request codes below.
	 */
	private final String METHOD_GETDETAIL = "payVideoDetail";//获取动态付费源码详细
	private final String METHOD_FAV = "collectSource";//收藏源码
	private final String METHOD_UNFAV = "deletePayReadCollection";//取消收藏
	
	/**
	 * Request codes handed to WebServicePool along with handler: 1 is detail, 2 is collect and 3
	 * is uncollect, so each reply carries the code of the request it answers.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final int FAV_WHAT = 2;
	private final int UNFAV_WHAT = 3;

	private PayReadVideoVo contentVo;
	private DynVideoNineAdapter adapter;
	private PullDownListViewAutoLoad listView;
	private LoadDataProgress load;
	/**
	 * Page number that getDetail sends as currPage; it starts at 1 and is set back to 1 before a
	 * reload after the order page returns or after a related cell is tapped.
	 */
	int currentPage = 1;
	public ArrayList<SortListItemVo> sortItems = new ArrayList<SortListItemVo>();
	private ImageView iv_fullScreen,iv_back;
	FrameLayout fl_bg;
	private RemoteImageView iv_bg;
	
	private ImageView iv_bg_play;ImageView mBtnPlay;
	private TXLivePlayer mLivePlayer;
	private TXLivePlayConfig mPlayConfig;
	private TXCloudVideoView mPlayerView;
	private ImageView  mLoadingView;
	private LinearLayout player_controler;
	private String videoUrl;
	SeekBar mSeekBar;private TextView mTextDuration,mTextStart;
	/**
	 * Last playback position, in seconds, reported by PLAY_EVT_PLAY_PROGRESS; it is passed to the
	 * full-screen page as the progress extra.
	 */
	private int progress;
	/**
	 * isShowControlRoot mirrors whether the controller bar and back button are visible; mVideoPlay
	 * is true only after startPlayRtmp succeeded, until playback stops or a related cell resets
	 * it.
	 */
	boolean isShowControlRoot=true,mVideoPlay;private boolean  mStartSeek=false;
	private long mStartPlayTS=0,mTrackingTouchTS=0;
	private int returnProgress;//全屏页返回时的播放进度
	/**
	 * Flipped by the play button's pause/resume toggle; while true, onResume leaves the video
	 * paused instead of resuming it.
	 */
	boolean mVideoPause=false;
	
	private VideoDetailMessageHandler handler;
	private ImageView iv_collection;
	private TextView tv_videoName;
	private TextView tv_time;
	private TextView tv_playNum;
	private TextView tv_price;
	private TextView tv_buy;
	private ImageView iv_buyed;
	private String isFav;//是否收藏 1收藏 0 未收藏
	String payReadContentId;
	protected int mActivityType;
	/**
	 * checkPlayUrl replaces this for every URL it accepts, before startPlay uses it.
	 */
	private int mPlayType=TXLivePlayer.PLAY_TYPE_VOD_MP4;//点播MP4
	/**
	 * Cleared by getDetail when a detail request starts; related-cell taps reset the player and
	 * reload only while it is true.
	 */
	boolean isFinish = true;

	// 供其他类访问成员的方法
	public static long setTrackingTouchTS(DynPaySourceVideoDetail detail, long mTrackingTouchTS) {
		// Stores the time the seek bar was last touched; onPlayEvent skips progress updates for
		// 500 ms after that time.
		detail.mTrackingTouchTS = mTrackingTouchTS;
		return mTrackingTouchTS;
	}

	public static TextView getTextStart(DynPaySourceVideoDetail detail) {
		return detail.mTextStart;
	}

	public static PayReadVideoVo setContentVo(DynPaySourceVideoDetail detail, PayReadVideoVo contentVo) {
		detail.contentVo = contentVo;
		return contentVo;
	}

	public static DynVideoNineAdapter setAdapter(DynPaySourceVideoDetail detail,
			DynVideoNineAdapter adapter) {
		detail.adapter = adapter;
		return adapter;
	}

	public static String setIsFav(DynPaySourceVideoDetail detail, String isFav) {
		detail.isFav = isFav;
		return isFav;
	}

	/**
	 * Loads the details with GETDETAIL_WHAT and the current currentPage, whatever value is passed
	 * as what.
	 */
	public static void requestDetail(DynPaySourceVideoDetail detail, int what) {
		detail.getDetail(detail.GETDETAIL_WHAT);
	}

	/**
	 * This and verifyRequestResult both hand the reply fields to the inherited checkResult and
	 * return its answer.
	 */
	public static boolean checkRequestResult(DynPaySourceVideoDetail detail, String result, String resultCode, String desc) {
		return detail.checkResult(result, resultCode, desc);
	}

	public static boolean setStartSeek(DynPaySourceVideoDetail detail, boolean mStartSeek) {
		detail.mStartSeek = mStartSeek;
		return mStartSeek;
	}

	/**
	 * Sets currentPage back to 1 and returns 1, whatever page is passed.
	 */
	static int resetCurrentPage(DynPaySourceVideoDetail detail, int page) {
		detail.currentPage = 1;
		return 1;
	}

	public static TXLivePlayer getLivePlayer(DynPaySourceVideoDetail detail) {
		return detail.mLivePlayer;
	}

	public static String setVideoUrl(DynPaySourceVideoDetail detail, String videoUrl) {
		detail.videoUrl = videoUrl;
		return videoUrl;
	}

	public static boolean verifyRequestResult(DynPaySourceVideoDetail detail, String result, String resultCode, String desc) {
		return detail.checkResult(result, resultCode, desc);
	}

	public static boolean setShowControlRoot(DynPaySourceVideoDetail detail, boolean isShowControlRoot) {
		detail.isShowControlRoot = isShowControlRoot;
		return isShowControlRoot;
	}

	/**
	 * Sets isFinish to true whatever the argument, which lets related-cell taps reset and reload
	 * again.
	 */
	public static boolean setFinish(DynPaySourceVideoDetail detail, boolean finish) {
		detail.isFinish = true;
		return true;
	}

	public static LinearLayout getPlayerControler(DynPaySourceVideoDetail detail) {
		return detail.player_controler;
	}

	/**
	 * Clears mVideoPlay and returns false whatever is passed; setVideoPause below does the same
	 * for mVideoPause.
	 */
	static boolean setVideoPlay(DynPaySourceVideoDetail detail, boolean play) {
		detail.mVideoPlay = false;
		return false;
	}

	public static ImageView getBackView(DynPaySourceVideoDetail detail) {
		return detail.iv_back;
	}

	static boolean setVideoPause(DynPaySourceVideoDetail detail, boolean pause) {
		detail.mVideoPause = false;
		return false;
	}

	public static PullDownListViewAutoLoad getListView(DynPaySourceVideoDetail detail) {
		return detail.listView;
	}

	public static LoadDataProgress getLoad(DynPaySourceVideoDetail detail) {
		return detail.load;
	}

	public static ImageView getCollectionView(DynPaySourceVideoDetail detail) {
		return detail.iv_collection;
	}

	public static PayReadVideoVo getContentVo(DynPaySourceVideoDetail detail) {
		return detail.contentVo;
	}

	public static TextView getVideoNameText(DynPaySourceVideoDetail detail) {
		return detail.tv_videoName;
	}

	public static TextView getPriceText(DynPaySourceVideoDetail detail) {
		return detail.tv_price;
	}

	public static TextView getPlayNumText(DynPaySourceVideoDetail detail) {
		return detail.tv_playNum;
	}

	public static TextView getTimeText(DynPaySourceVideoDetail detail) {
		return detail.tv_time;
	}

	public static TextView getBuyText(DynPaySourceVideoDetail detail) {
		return detail.tv_buy;
	}

	public static ImageView getBuyedView(DynPaySourceVideoDetail detail) {
		return detail.iv_buyed;
	}

	public static RemoteImageView getBgView(DynPaySourceVideoDetail detail) {
		return detail.iv_bg;
	}

	public static int getCurrentPage(DynPaySourceVideoDetail detail) {
		return detail.currentPage;
	}

	/**
	 * Post-increment: with currentPage 1 it returns 1 and leaves 2 for the next request.
	 */
	public static int incrementCurrentPage(DynPaySourceVideoDetail detail) {
		return detail.currentPage++;
	}

	public static DynVideoNineAdapter getAdapter(DynPaySourceVideoDetail detail) {
		return detail.adapter;
	}

	/**
	 * Runs isLogin, which also opens the login screen when no user id is stored.
	 */
	public static boolean checkLogin(DynPaySourceVideoDetail detail) {
		return detail.isLogin();
	}

	public static String getPayReadContentId(DynPaySourceVideoDetail detail) {
		return detail.payReadContentId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window is full screen, and the keep-screen-on flag added at the end of onCreate
		// holds the display awake while this page is shown.
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mcssk_video_detail_twlive);
		// Views and handler must exist before getDetail, because the request posts its reply to
		// handler.
		initWidget();
		// Must be read before getDetail, which sends it as payReadContentId.
		payReadContentId = getIntent().getStringExtra("payReadContentId");
		getDetail(GETDETAIL_WHAT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
		private void initWidget(){
					listView = (PullDownListViewAutoLoad) findViewById(R.id.mcsskvideo_detail_lv);	
					load = (LoadDataProgress)findViewById(R.id.mcsskvideo_detail_load);
					mBtnPlay = (ImageView)findViewById(R.id.mcsskvideo_detail_ibtn_play);
					player_controler = (LinearLayout)findViewById(R.id.mcsskvideo_detail_player_controler);
					iv_fullScreen = (ImageView)findViewById(R.id.mcsskvideo_detail_iv_fullscreen);			
					mSeekBar = (SeekBar)findViewById(R.id.mcsskvideo_detail_sb_seek);
					mLoadingView = (ImageView)findViewById(R.id.mcsskvideo_detail_iv_loading);
					mTextStart = (TextView)findViewById(R.id.mcsskvideo_detail_text_start);
					mTextDuration = (TextView)findViewById(R.id.mcsskvideo_detail_text_duration);
					iv_bg = (RemoteImageView)findViewById(R.id.mcsskvideo_detail_iv_bg);
					fl_bg = (FrameLayout)findViewById(R.id.mcsskvideo_detail_fl_bg);
					iv_bg_play = (ImageView)findViewById(R.id.mcsskvideo_detail_iv_bg_play);
					iv_back = (ImageView)findViewById(R.id.mcsskvideo_detail_iv_back);
					
					// Receives WebServicePool replies and also runs the delayed hide of the
					// controls; it is built before any request is sent.
					handler=new VideoDetailMessageHandler(this, null);
					tv_videoName = (TextView)findViewById(R.id.mcsskvideo_detail_tv_name);
					tv_time = (TextView)findViewById(R.id.mcsskvideo_detail_tv_time);
					tv_playNum = (TextView)findViewById(R.id.mcsskvideo_detail_tv_playNum);
					tv_price = (TextView)findViewById(R.id.mcsskvideo_detail_tv_price);
					tv_buy = (TextView)findViewById(R.id.mcsskvideo_detail_tv_buy);
					iv_buyed = (ImageView)findViewById(R.id.mcsskvideo_detail_iv_buyed);
					iv_collection =(ImageView)findViewById(R.id.mcsskvideo_detail_iv_collection);
					LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View view = inflater.inflate(R.layout.mcssk_video_detail_header, null);
					// The detail texts, buy controls and collect icon are looked up again in the
					// inflated header. These references replace the ones found in the activity
					// layout, so all later updates and click listeners go to the list header.
					tv_videoName = (TextView)view.findViewById(R.id.mcsskvideo_detail_tv_name);
					tv_time = (TextView)view.findViewById(R.id.mcsskvideo_detail_tv_time);
					tv_playNum = (TextView)view.findViewById(R.id.mcsskvideo_detail_tv_playNum);
					tv_price = (TextView)view.findViewById(R.id.mcsskvideo_detail_tv_price);
					tv_buy = (TextView)view.findViewById(R.id.mcsskvideo_detail_tv_buy);
					iv_buyed = (ImageView)view.findViewById(R.id.mcsskvideo_detail_iv_buyed);
					iv_collection =(ImageView)view.findViewById(R.id.mcsskvideo_detail_iv_collection);
					
					// Every click target below routes to onClick, which switches on the view id.
					iv_fullScreen.setOnClickListener(this);
					
					tv_buy.setOnClickListener(this);
					mBtnPlay.setOnClickListener(this);
					iv_bg_play.setOnClickListener(this);
					iv_back.setOnClickListener(this);
					iv_collection.setOnClickListener(this);
					// The inflated header becomes the first row of the list, above the
					// related-item rows.
					listView.addHeaderView(view);
		
					mPlayerView = (TXCloudVideoView) findViewById(R.id.mcsskvideo_detail_video_view);
					// A single player is bound to mPlayerView for the whole activity;
					// startPlayRtmp rebinds the view and listener each time playback starts.
					mLivePlayer = new TXLivePlayer(this);
					mLivePlayer.setPlayerView(mPlayerView);
		
					mPlayConfig = new TXLivePlayConfig();
					// The player's cache time adapts between 1 and 5 seconds.
					mPlayConfig.setAutoAdjustCacheTime(true);
					mPlayConfig.setMaxAutoAdjustCacheTime(5);
					mPlayConfig.setMinAutoAdjustCacheTime(1);
					mLivePlayer.setConfig(mPlayConfig);
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

					mSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener2(this));
					// Tapping the video surface shows or hides the controller bar and back button
					// through ControlToggleClick.
					mPlayerView.setOnClickListener(new ControlToggleClick(this));
		// Nothing plays until the user taps a play control; mVideoPlay decides whether the play
		// button starts playback or toggles pause.
		mVideoPlay = false;
				}

		@Override
		public void onPlayEvent(int event, Bundle param) {
			// PLAY_BEGIN hides the spinner here and again reaches the check at the end. That check
			// stops the animation and schedules the controls to hide after 5 seconds.
			if (event==  TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
				if (mLoadingView != null) {
					mLoadingView.setVisibility(View.GONE);
					AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingView.getDrawable();
					animationDrawable.stop();
				}
			} else if (event ==TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
				// Values are treated as seconds: with progress 125 and duration 600 the texts read
				// 02:05 and /10:00, and the seek bar max becomes 600.
				progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
	            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
	            int playable = param.getInt("PLAYABLE_DURATION");
	//拖动进度条后500毫秒内不更新进度
				if( Math.abs(System.currentTimeMillis() - mTrackingTouchTS)>=500){
					mSeekBar.setProgress(progress);	
					mTextStart.setText(String.format("%02d:%02d", progress/60,progress%60));
					mTextDuration.setText("/" + String.format("%02d:%02d", duration/60,duration%60));
					mSeekBar.setMax(duration);	
					mSeekBar.setSecondaryProgress(playable);
				}
				// Progress events return here, so they never reach the error toast or the begin
				// handling below.
				return;
			} else if (event ==TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {			
				// Playback ended or the network dropped: stop the player and return the page to
				// idle, with the cover, play icon, zeroed time and visible controls.
				stopPlayRtmp();	
				
				mVideoPlay = false;
				mVideoPause = false;
				if(mTextStart!=null)
					mTextStart.setText("00:00");
				if(mSeekBar!=null)
					mSeekBar.setProgress(0);
				player_controler.setVisibility(View.VISIBLE);
				iv_back.setVisibility(View.VISIBLE);
				isShowControlRoot = true;
				
				fl_bg.setVisibility(View.VISIBLE);
				mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_play);
			} else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
				startLoadingAnimation();
			}
			
			// Negative event codes are shown as a toast with the message from the event bundle;
			// this also runs after the reset branch above whenever that event code is negative.
			if (event < 0) {
				initToast(param.getString(TXLiveConstants.EVT_MSG));
			} else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
				stopLoadingAnimation();
				delayHideControl();
			}
		}

		@Override
		public void onNetStatus(Bundle bundle) {
		}
		
	/**
     * 停止播放
     */
    final void stopPlayRtmp() {
	    // enableQRCodeBtn has an empty body here; subclasses may override it.
	    enableQRCodeBtn(true);
	    mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_play);
	    if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
			AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingView.getDrawable();
			animationDrawable.stop();
		}
	    if (mLivePlayer != null) {
	    	mLivePlayer.stopRecord();
	    	// The listener is removed before stopPlay, so no later events from this player reach
	    	// onPlayEvent.
	    	mLivePlayer.setPlayListener(null);
	    	mLivePlayer.stopPlay(true);
	    }
	    mVideoPause = false;
        mVideoPlay = false;
    }
		
		   /**
     * 开始播放
     */
    private boolean startPlayRtmp() {   	
	    // Returns false without touching the player when checkPlayUrl rejects the URL (it shows
	    // the toast); callers store the result in mVideoPlay.
	    String playUrl = videoUrl;
	    if (!checkPlayUrl(playUrl)) {
	        return false;
	    }
	    
	    // Hides the cover frame so the video view shows, and switches the button to the stop icon
	    // before starting.
	    fl_bg.setVisibility(View.GONE);
	    mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_stop);
	    
	    mLivePlayer.setPlayerView(mPlayerView);
	    mLivePlayer.setPlayListener(this);
	    
		mLivePlayer.setConfig(mPlayConfig);
	    
	    mLivePlayer.setConfig(mPlayConfig);
	    
	    mLivePlayer.setAutoPlay(true);	
	    
	    int result = mLivePlayer.startPlay(playUrl, mPlayType);	
	    // A non-zero result counts as failure: the play icon comes back and false is returned,
	    // while the cover stays hidden.
	    if (result != 0) {
	        mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_play);
	        return false;
	    } else {
		    if (mLoadingView != null) {
				mLoadingView.setVisibility(View.VISIBLE);
				AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingView.getDrawable();
				animationDrawable.start();
			}
		    enableQRCodeBtn(false);
		    mStartPlayTS = System.currentTimeMillis();
	        return true;
	    }
    }
    
    protected void enableQRCodeBtn(boolean bEnable) {
	}
	
		public boolean checkPlayUrl(String strPlayURL){
			boolean bValid = false;
			do {
				// Null and empty strings both fail here.
				if (TextUtils.isEmpty(strPlayURL)) {
					initToast("播放地址错误！");
					break;
				}
				if(!(strPlayURL.startsWith("http://") || strPlayURL.startsWith("https://") || strPlayURL.startsWith("/"))){
					initToast("播放地址错误！");
					break;
				}
	
				// The .flv and .m3u8 tests come first and are case-sensitive; only the mp4 test
				// lowercases the URL, so a.MP4 is accepted over http but not as a local path.
				if (strPlayURL.startsWith("http://") || strPlayURL.startsWith("https://")) {
					if (strPlayURL.contains(".flv"))
						mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
					else if(strPlayURL.contains(".m3u8"))
						mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
					else if (strPlayURL.toLowerCase().contains(".mp4"))
						mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
					else{
						initToast("播放地址错误！");
						break;
					}
				} else if (strPlayURL.startsWith("/")) {
					if (strPlayURL.contains(".mp4") || strPlayURL.contains(".flv"))
						mPlayType = TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
					else{
						initToast("播放地址错误！");
						break;
					}
				}
				bValid = true;
			} while (false);
			return bValid;
		}
    
    /**
     * The cast requires the loading image's drawable to be an AnimationDrawable; the same holds
     * wherever the spinner is started or stopped.
     */
    private void startLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingView.getDrawable();
            animationDrawable.start();
        }
    }
    
    private void stopLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingView.getDrawable();
            animationDrawable.stop();
        }
    }
	
	/**
	 * Requests one page of 20 with currPage set to currentPage for the current content id; the
	 * reply goes to handler with the given what code. isFinish is cleared first, so related-cell
	 * taps do nothing until it is set again.
	 */
	private void getDetail(int what) {
		isFinish = false;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId()+"");
		map.put("payReadContentId", payReadContentId);
		map.put("pageSize", 20);
		map.put("currPage", currentPage);
		WebServicePool wp = new WebServicePool(what, handler,
				"json", map2Json(map), "http://ws.server.example",
				YYGYContants.PAY_READ_BASE, METHOD_GETDETAIL);
		wp.doRequest(wp);
	}
	
	/**
	 * Collects the current content for the logged-in member; the request carries sourceId and type
	 * 1.
	 */
	private void fav(int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("sourceId", payReadContentId);
		map.put("type", "1");
		WebServicePool wp = new WebServicePool(what, handler,
				"json", map2Json(map), "http://ws.server.example",
				YYGYContants.PAY_READ_BASE, METHOD_FAV);
		wp.doRequest(wp);
	}

/**
 * Same body as fav, but it calls the uncollect method, and onClick passes UNFAV_WHAT.
 */
private void unfav(int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("sourceId", payReadContentId);
		map.put("type", "1");
		WebServicePool wp = new WebServicePool(what, handler,
				"json", map2Json(map), "http://ws.server.example",
				YYGYContants.PAY_READ_BASE, METHOD_UNFAV);
		wp.doRequest(wp);
	}

	@Override
		public void onClick(View v) {
		switch(v.getId()){
		case R.id.mcsskvideo_detail_iv_fullscreen:
			// Opens the full-screen page with the current position and URL; request code 2 makes
			// onActivityResult keep the position it returns.
			Intent fullScreenIntent = new Intent(DynPaySourceVideoDetail.this,VideoFullScreen.class);
			fullScreenIntent.putExtra("progress", progress);
			fullScreenIntent.putExtra("videoUrl", videoUrl);
			startActivityForResult(fullScreenIntent, 2);
			
			break;
		case R.id.mcsskvideo_detail_iv_back:
			finish();
			break;
		case R.id.mcsskvideo_detail_ibtn_play:
			// While a video is loaded the button toggles pause and resume; otherwise it tries to
			// start playback and records in mVideoPlay whether that worked.
			if(mVideoPlay){
				if(mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS||mPlayType==TXLivePlayer.PLAY_TYPE_VOD_MP4){//点播
					if(!mLivePlayer.isPlaying()) {
						mLivePlayer.resume();
						mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_stop);
					}else {
						mLivePlayer.pause();
						mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_play);
					}
		            // Flipped on every toggle, so onResume knows whether the user left the video
		            // paused.
		            mVideoPause = !mVideoPause;
				}else{
					stopPlayRtmp();
				}
				
			}else{
				mVideoPlay = startPlayRtmp();
			}
			break;
		case R.id.mcsskvideo_detail_tv_buy:
			// When no user is stored, isLogin opens the login screen and no order page is opened.
			if(!isLogin()){
				return;
			}
			Intent it = new Intent(this,DynPaySourceOrderPay.class);
			it.putExtra("type", "1");
			it.putExtra("sourceId", payReadContentId);
			// Request code 1 makes onActivityResult reload the details from page 1 when the order
			// page returns.
			startActivityForResult(it, 1);
			break;
		case R.id.mcsskvideo_detail_iv_bg_play:
			// Nothing can play until contentVo has been set from the detail reply.
			if(contentVo == null){
				break;
			}
			// Paid and not bought: show the pay tip in a confirm dialog whose buttons are handled
			// by VideoPayClickListener and DismissVideoClickListener. Paid and bought, or free:
			// start playback. Paid but not logged in: only the login screen opens.
			if("1".equals(contentVo.getIsPay())){//付费
				if(isLogin()){//检测是否登录
					if("0".equals(contentVo.getIsBuy())){//检测是否购买
						if(getInfo().getUserId() !=null){
							DialogTwoBtn.Builder builder = new DialogTwoBtn.Builder(this);
							builder.setTitle(R.string.dialog_alert_title_hint);
							builder.setMessage(contentVo.getPayTip()+"");
							builder.setPositiveButton(R.string.dialog_btn_confirm,new VideoPayClickListener(this));
							builder.setNegativeButton(R.string.dialog_btn_cancel,new DismissVideoClickListener(this));
							builder.create().show();
						}
						break;
					}else{
						mVideoPlay = startPlayRtmp();
						break;
					}
				}
			}else{//不付费
				mVideoPlay = startPlayRtmp();
				break;
				
			}
			break;
		case R.id.mcsskvideo_detail_iv_collection:
			if(isLogin()){//检测是否登录
				// An isFav of 1 means collected and sends an uncollect request; any other value,
				// including null before the detail reply, sends a collect request.
				if("1".equals(isFav)){//取消收藏
					unfav(UNFAV_WHAT);
				}else{
					fav(FAV_WHAT);
				}
			}
			break;
		}
	}

@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops playback and releases the video view; the view and config fields are then nulled.
		mLivePlayer.stopPlay(true);
		mPlayerView.onDestroy();				
		mPlayerView = null;
		mPlayConfig = null;
		
	}

	@Override
		public void onStop() {
		super.onStop();
			// For the VOD and local types that checkPlayUrl assigns, leaving the page pauses the
			// player; any other type pauses the view instead.
			if(mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS||mPlayType==TXLivePlayer.PLAY_TYPE_VOD_MP4){//点播
				if(mLivePlayer!=null){
					mLivePlayer.pause();
				}
			}else{
				
				if(mPlayerView != null){
					mPlayerView.onPause();
				}
			}
		}
	@Override
		public void onResume() {
			super.onResume();
			// A video the user paused stays paused when the page returns.
			if (mVideoPause) {
				return;
			}
			// Resumes only a video that startPlayRtmp had started.
			if(mVideoPlay) {
				if(mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS||mPlayType==TXLivePlayer.PLAY_TYPE_VOD_MP4){//点播
					if(mLivePlayer != null){
						mLivePlayer.resume();
						// Jumps to returnProgress, the position in seconds sent back from full
						// screen, if one came back, and then clears it.
						if(returnProgress > 0){
							mLivePlayer.seek(returnProgress);
							returnProgress = 0;
						}
					}
				}else{
					if(mPlayerView!=null)
					{
						mPlayerView.onResume();
						if(returnProgress > 0){
							mLivePlayer.seek(returnProgress);
							returnProgress = 0;
						}
					}
				}
			}
		}
		 
		//延迟5秒后执行隐藏
		private void delayHideControl(){
		    // Runs on handler, the same handler that receives request replies;
		    // HideVideoViewsRunnable is given this activity.
		    handler.postDelayed(new HideVideoViewsRunnable(this), 5000);
		}
		
		@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// onActivityResult runs before onResume, so a position stored for code 2 is applied by the
		// seek in onResume; code 1 reloads whatever result code the order page returned.
		switch(requestCode){
		case 1:
			//返回后刷新
			currentPage = 1;
			getDetail(GETDETAIL_WHAT);  
			break;
		case 2:
			returnProgress = data.getIntExtra("progress", 0);//返回时播放的进度
			break;
		}
	}
		/**
		 * Returns true when a user id is stored; otherwise it opens the login screen and returns
		 * false, and callers then just stop.
		 */
		private boolean isLogin(){
			boolean isLogin = false;
			if(getInfo().getUserId()==null){
					Intent it = new Intent(DynPaySourceVideoDetail.this,YYGYContants.getLoginClass());
					startActivity(it);
					return isLogin;
				}else{
					isLogin = true;

				}
			return isLogin;
			}

	/**
	 * Each tap on the video view hides or shows the controller bar and back button together and
	 * flips isShowControlRoot to match.
	 */
	static class ControlToggleClick implements View.OnClickListener {
		final DynPaySourceVideoDetail detail;

		ControlToggleClick(DynPaySourceVideoDetail detail) {
			this.detail = detail;
		}

		@Override
		public void onClick(View v) {
			if(detail.isShowControlRoot){
				DynPaySourceVideoDetail.getPlayerControler(detail).setVisibility(View.GONE);
				DynPaySourceVideoDetail.getBackView(detail).setVisibility(View.GONE);
				DynPaySourceVideoDetail.setShowControlRoot(detail, false);
			}else if(!detail.isShowControlRoot){
				DynPaySourceVideoDetail.getPlayerControler(detail).setVisibility(View.VISIBLE);
				DynPaySourceVideoDetail.getBackView(detail).setVisibility(View.VISIBLE);
				DynPaySourceVideoDetail.setShowControlRoot(detail, true);
			}
		}
	}

	/************************************************************************
	 * 类描述：VideoNineAdapter
	 *************************************************************************/
	public static class DynVideoNineAdapter extends TempBaseAdapter{
		/**
		 * Each list row shows up to two items from itemList: the top cell takes index 2*row and
		 * the bottom cell index 2*row+1.
		 */
		final DynPaySourceVideoDetail detail;
		private ArrayList<SortListItemVo> itemList;
		private LayoutInflater mInflater;
		private Context context;
		private String type;
		private String type2;
		private int columns=2;
		/**
		 * itemList is kept by reference, so changes made to the passed list appear on the next
		 * redraw.
		 */
		public DynVideoNineAdapter(DynPaySourceVideoDetail detail,Context context,ArrayList itemList,String type,String type2) {
			this.detail = detail;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.context = context;
			this.itemList = itemList;
			this.type = type;
			this.type2 = type2;
		}
		@Override
		public int getCount() {
			// Items are rounded up to pairs: 5 items give (5+1)/2 = 3 rows, 4 give 2, and an empty
			// list gives 0.
			return (itemList.size()+1)/columns;
		}

		@Override
		public Object getItem(int arg0) {
			return itemList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VideoNineViewHolder viewHolder = null;
			// A new row inflates its views and caches them in the tag; a recycled row reuses them,
			// so every view set below is reset for each position.
			if(convertView==null){
				convertView = mInflater.inflate(R.layout.mcssk_theme_video_sort_item, null);
				viewHolder = new VideoNineViewHolder();
				viewHolder.layout = (RelativeLayout)convertView.findViewById(R.id.mcssk_video_nine_layout);
				viewHolder.picture = (RemoteImageView)convertView.findViewById(R.id.mcssk_video_nine_iv_pic);
				viewHolder.collectIcon = (ImageView)convertView.findViewById(R.id.mcssk_video_nine_iv_collectIcon);
				viewHolder.payIcon = (ImageView)convertView.findViewById(R.id.mcssk_video_nine_iv_payIcon);
				viewHolder.titleText = (TextView)convertView.findViewById(R.id.mcssk_video_nine_tv_title);
				viewHolder.priceText = (TextView)convertView.findViewById(R.id.mcssk_video_nine_tv_price);
				viewHolder.playCountText = (TextView)convertView.findViewById(R.id.mcssk_video_nine_tv_playcount);
				viewHolder.bottomLayout = (RelativeLayout)convertView.findViewById(R.id.mcssk_video_nine_bottom_layout);
				viewHolder.secondPicture = (RemoteImageView)convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_pic);
				viewHolder.secondCollectIcon = (ImageView)convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_collectIcon);
				viewHolder.secondPayIcon= (ImageView)convertView.findViewById(R.id.mcssk_video_nine_bottom_iv_payIcon);
				viewHolder.secondTitleText=(TextView)convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_title);
				viewHolder.secondPriceText=(TextView)convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_price);
				viewHolder.secondPlayCountText=(TextView)convertView.findViewById(R.id.mcssk_video_nine_bottom_tv_playcount);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (VideoNineViewHolder)convertView.getTag();
			}
			int cellCount = 0;
			//判断条目是否够columns个，如果不足columns个就改columns
			if((position+1)*columns<itemList.size()){
				cellCount = columns;
			}else{
				cellCount = itemList.size()-position*columns;
			}
			if(cellCount==1){
				viewHolder.bottomLayout.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.bottomLayout.setVisibility(View.VISIBLE);
			}
			// Cell i of this row maps to item position*columns+i; index 0 fills the top layout and
			// index 1 the bottom one.
			for(int i=0;i<columns;i++){
				if(i<cellCount){
					SortListItemVo itemVo = itemList.get(position*columns +i);
					if(i == 0&&itemVo!=null){
						viewHolder.picture.setImageUrl(itemVo.getPicUrl());
						viewHolder.priceText.setText(itemVo.getName());
						viewHolder.titleText.setText(itemVo.getUpdateTips());
						viewHolder.playCountText.setText(itemVo.getSubtitle());
						// str2int turns the label text into a number: 0 hides the corner icon, and
						// 1 to 3 pick the free, new and hot badges.
						switch(FunctionPublic.str2int(itemVo.getLabel())){
						case 0:
							viewHolder.collectIcon.setVisibility(View.GONE);
							break;
						case 1://免费
							viewHolder.collectIcon.setImageResource(R.drawable.icon_free);
							viewHolder.collectIcon.setVisibility(View.VISIBLE);
							break;
						case 2://新品
							viewHolder.collectIcon.setImageResource(R.drawable.icon_new);
							viewHolder.collectIcon.setVisibility(View.VISIBLE);
							break;
						case 3://热门
							viewHolder.collectIcon.setImageResource(R.drawable.icon_hot);
							viewHolder.collectIcon.setVisibility(View.VISIBLE);
							break;
						}
						// The pay badge is set only when type2 is empty: bought paid items get
						// icon_buy, unbought paid items hide it, and free items get icon_not_buy.
						if ("".equals(type2)) {
							if ("1".equals(itemVo.getIsPay())) {//付费
								if ("1".equals(itemVo.getIsBuy())) {//已购买
									viewHolder.payIcon.setImageResource(R.drawable.icon_buy);
									viewHolder.payIcon.setVisibility(View.VISIBLE);
								} else {//未购买
									viewHolder.payIcon.setVisibility(View.GONE);
								}
							} else {//免费
								viewHolder.payIcon.setImageResource(R.drawable.icon_not_buy);
								viewHolder.payIcon.setVisibility(View.VISIBLE);
							}
						}
						// Type 2 replaces the count text with the creation time; type 1 keeps the
						// subtitle already set above.
						if ("2".equals(type)) {
							viewHolder.playCountText.setText(itemVo.getCreateTime());
						} else if ("1".equals(type)) {
							viewHolder.playCountText.setText(itemVo.getSubtitle());
						}
						// When StringUtil.isNull reports the update tip as null, the title line is
						// hidden.
						if (StringUtil.isNull(itemVo.getUpdateTips())) {
							viewHolder.titleText.setVisibility(View.GONE);
						} else {
							viewHolder.titleText.setVisibility(View.VISIBLE);
						}
						// A new listener is made on each bind, so a recycled row always opens the
						// item it currently shows.
						viewHolder.layout.setOnClickListener(new MyCellClick(this, itemVo));
					}else if(i==1&&itemVo!=null){
						viewHolder.secondPicture.setImageUrl(itemVo.getPicUrl());
						viewHolder.secondPriceText.setText(itemVo.getName());
						viewHolder.secondTitleText.setText(itemVo.getUpdateTips());
						viewHolder.secondPlayCountText.setText(itemVo.getSubtitle());
						switch(FunctionPublic.str2int(itemVo.getLabel())){
						case 0:
							viewHolder.secondCollectIcon.setVisibility(View.GONE);
							break;
						case 1://免费
							viewHolder.secondCollectIcon.setImageResource(R.drawable.icon_free);
							viewHolder.secondCollectIcon.setVisibility(View.VISIBLE);
							break;
						case 2://新品
							viewHolder.secondCollectIcon.setImageResource(R.drawable.icon_new);
							viewHolder.secondCollectIcon.setVisibility(View.VISIBLE);
							break;
						case 3://热门
							viewHolder.secondCollectIcon.setImageResource(R.drawable.icon_hot);
							viewHolder.secondCollectIcon.setVisibility(View.VISIBLE);
							break;
						}
						if ("".equals(type2)) {
							if ("1".equals(itemVo.getIsPay())) {//付费
								if ("1".equals(itemVo.getIsBuy())) {//已购买
									viewHolder.secondPayIcon.setImageResource(R.drawable.icon_buy);
									viewHolder.secondPayIcon.setVisibility(View.VISIBLE);
								} else {//未购买
									viewHolder.secondPayIcon.setVisibility(View.GONE);
								}
							} else {//免费
								viewHolder.secondPayIcon.setImageResource(R.drawable.icon_not_buy);
								viewHolder.secondPayIcon.setVisibility(View.VISIBLE);
							}
						}
						if ("2".equals(type)) {
							viewHolder.secondPlayCountText.setText(itemVo.getCreateTime());
						} else if ("1".equals(type)) {
							viewHolder.secondPlayCountText.setText(itemVo.getSubtitle());
						}
						if (StringUtil.isNull(itemVo.getUpdateTips())) {
							viewHolder.secondTitleText.setVisibility(View.GONE);
						} else {
							viewHolder.secondTitleText.setVisibility(View.VISIBLE);
						}
						viewHolder.bottomLayout.setOnClickListener(new MyCellClick(this, itemVo));
						}
				}
			}
			return convertView;
		}

		static class MyCellClick implements View.OnClickListener{
			final DynVideoNineAdapter adapter;
			private SortListItemVo item;
			public MyCellClick(DynVideoNineAdapter adapter, SortListItemVo item){
				this.adapter = adapter;
				this.item = item;
			}
			@Override
			public void onClick(View v) {
				// The content id and page are replaced on every tap; the player reset and the
				// detail reload run only when isFinish is true.
				DynPaySourceVideoDetail detail = adapter.detail;
				detail.payReadContentId = item.getId();//重置内容ID
				DynPaySourceVideoDetail.resetCurrentPage(detail, 1);
				if(detail.isFinish){
					// Same idle reset as the end-of-playback branch in onPlayEvent: stop, clear
					// the flags, zero the time and seek bar, show the controls and cover, then
					// request details for the new id.
					detail.stopPlayRtmp();
					DynPaySourceVideoDetail.setVideoPlay(detail, false);
					DynPaySourceVideoDetail.setVideoPause(detail, false);
					if(DynPaySourceVideoDetail.getTextStart(detail)!=null)
						DynPaySourceVideoDetail.getTextStart(detail).setText("00:00");
					if(detail.mSeekBar!=null)
						detail.mSeekBar.setProgress(0);
					DynPaySourceVideoDetail.getPlayerControler(detail).setVisibility(View.VISIBLE);
					DynPaySourceVideoDetail.getBackView(detail).setVisibility(View.VISIBLE);
					DynPaySourceVideoDetail.setShowControlRoot(detail, true);

					detail.fl_bg.setVisibility(View.VISIBLE);
					detail.mBtnPlay.setBackgroundResource(R.drawable.mcsdk_video_play);
					DynPaySourceVideoDetail.requestDetail(detail, 1);
				}

			}
		}
	}
}
