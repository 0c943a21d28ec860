/*
 * Plays or pauses an audio file on each click, swapping the image between the start and pause
 * pictures. The MediaPlayer is created and prepared lazily on the first play and then reused, so
 * later clicks only start or pause it. onDestroy releases the player and nulls the field, so the
 * next click builds a new one.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 【自定义模板】 音频：点击播放 data_audioFile（显示暂停图），再点暂停（显示开始图）
 */
public class SelfMp3View extends ImageView implements ISelfView, View.OnClickListener {
	private SelfDefineItemVo vo;
	private MediaPlayer player;

	public SelfMp3View(Context context, SelfDefineItemVo vo) {
		super(context);
		this.vo = vo;
		init();
	}

	@Override
	public void init() {
		this.setScaleType(ScaleType.FIT_CENTER);
		FunctionPublic.setImageDrawable(vo.getStyle_startPic(), this);
		this.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (vo.getData_audioFile() == null || "".equals(vo.getData_audioFile().trim())) {
			HQCHApplication.getInstance().initToast("播放地址为空", Toast.LENGTH_SHORT);
			return;
		}
		// A click during playback pauses through onPause, which also restores the start picture.
		if (player != null && player.isPlaying()) {
			onPause();
			return;
		}
		try {
			if (player == null) {
				player = new MediaPlayer();
				player.setDataSource(vo.getData_audioFile().startsWith("http://")
						|| vo.getData_audioFile().startsWith("https://") ? vo.getData_audioFile()
						: HQCHApplication.cacheUtil.generatePath(vo.getData_audioFile()));
				player.prepare();
			}
			player.start();
			FunctionPublic.setImageDrawable(vo.getStyle_pausePic(), this);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure during setup or start releases the player, so the next click starts over
			// with a fresh one.
			onDestroy();
			HQCHApplication.getInstance().initToast("音频无法播放", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
		FunctionPublic.setImageDrawable(vo.getStyle_startPic(), this);
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}
}
