/*
 * Plays a frame animation in an ImageView. The constructor stores the config and frames, and init
 * shows the first frame and calls play, which starts a SelfAnimaPlayTask thread only when there
 * are at least two frames. Each step goes through animationContinue: it moves frameIndex forward,
 * wraps to 0 when style_isLoop is "1", and otherwise sends message 2 to the handler, leaving the
 * last frame showing. The volatile animationStop flag is the shared state: play clears it, while
 * onPause, onDestroy and animationEnd set it. The static accessors give the thread and handler the
 * flag, config, frames and handler.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfAnimaItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelfAnimaHandler;
import unnamed.SelfAnimaPlayTask;

/**
 * 【自定义模板】 帧动画：一轮在 style_playDuration 毫秒内播完所有帧，style_isLoop 为 "1" 时循环，否则停在最后一帧
 */
public class SelfAnimaView extends ImageView implements ISelfView {
	private SelfAnimaItemVo playConfig;
	private ArrayList<SelfAnimaItem2Vo> frameList;
	private SelfAnimaHandler handler;
	/**
	 * Starts true, so nothing advances before play runs; it is volatile because the play thread
	 * reads it while the UI thread writes it.
	 */
	private volatile boolean animationStop = true;
	private int frameIndex;
	private Thread playThread;

	// 供播放线程与 handler 读取
	public static boolean isAnimationStop(SelfAnimaView view) {
		return view.animationStop;
	}

	public static SelfAnimaItemVo getPlayConfig(SelfAnimaView view) {
		return view.playConfig;
	}

	public static List getFrameList(SelfAnimaView view) {
		return view.frameList;
	}

	public static Handler getHandler(SelfAnimaView view) {
		return view.handler;
	}

	public SelfAnimaView(Context context, FreePageVo pageVo, SelfAnimaItemVo playConfig, ArrayList<SelfAnimaItem2Vo> frameList) {
		super(context);
		this.playConfig = playConfig;
		// A null list becomes empty, so the size checks below need no null test.
		this.frameList = frameList != null ? frameList : new ArrayList<SelfAnimaItem2Vo>();
		init();
	}

	@Override
	public void init() {
		handler = new SelfAnimaHandler(this);
		setScaleType(ScaleType.FIT_XY);
		if (!frameList.isEmpty()) {
			FunctionPublic.setImageDrawable(frameList.get(0).getData_pic(), this);
			play();
		}
	}

	private void play() {
		// A single frame is already shown by init, so no thread is started for it.
		if (frameList.size() > 1) {
			animationStop = false;
			// 暂停后线程可能还在睡眠，这时它会接着播放
			if (playThread == null || !playThread.isAlive()) {
				playThread = new Thread(new SelfAnimaPlayTask(this));
				playThread.start();
			}
		}
	}

	/**
	 * 显示下一帧；播完一轮后循环或结束
	 */
	public void animationContinue() {
		if (animationStop) {
			return;
		}
		// With 3 frames and frameIndex 2, 3 < 3 fails, so the loop flag decides between wrapping
		// to 0 and ending.
		if (frameIndex + 1 < frameList.size()) {
			frameIndex++;
		} else if ("1".equals(playConfig.getStyle_isLoop())) {
			frameIndex = 0;
		} else {
			handler.sendEmptyMessage(2);
			return;
		}
		FunctionPublic.setImageDrawable(frameList.get(frameIndex).getData_pic(), this);
	}

	public void animationEnd() {
		animationStop = true;
	}

	@Override
	public void onResume() {
		// Restarts only if frames remain or looping is on; a finished non-looping animation stays
		// on its last frame.
		if (frameIndex + 1 < frameList.size() || "1".equals(playConfig.getStyle_isLoop())) {
			play();
		}
	}

	@Override
	public void onPause() {
		animationStop = true;
	}

	@Override
	public void onDestroy() {
		animationStop = true;
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}
}
