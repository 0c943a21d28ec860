/*
 * Shows a cover image and, through the nested PlayClick listener, opens data_videoFile in
 * DynVideoWebView on click, passing the address in the "videourl" extra. Unlike the mp4 view, it
 * never picks a native player and never resolves local paths. The view keeps no playback state, so
 * its lifecycle methods are empty and isOnMethod returns false.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.free.dyn.DynVideoWebView;

/**
 * 【自定义模板】 网页视频：显示封面（data_pic，没有时用开始按钮图），点击在网页中播放 data_videoFile
 */
public class SelfVideoView extends ImageView implements ISelfView {
	/**
	 * Package-visible so the nested PlayClick can read them at click time.
	 */
	SelfDefineItemVo vo;
	Context context;

	public SelfVideoView(Context context, SelfDefineItemVo vo) {
		super(context);
		this.context = context;
		this.vo = vo;
		init();
	}

	@Override
	public void init() {
		this.setScaleType(ScaleType.FIT_CENTER);
		// Only a null data_pic falls back to the start button picture.
		FunctionPublic.setImageDrawable(vo.getData_pic() != null ? vo.getData_pic() : vo.getStyle_startPic(), this);
		this.setOnClickListener(new PlayClick(this));
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean isOnMethod() {
		return false;
	}

	static class PlayClick implements View.OnClickListener
	{
		final SelfVideoView videoView;

		PlayClick(SelfVideoView paramSelfVideoView)
		{
			this.videoView = paramSelfVideoView;
		}

		@Override
		public void onClick(View paramView)
		{
			// A null or blank address is rejected before launching, so the web view never receives an
			// empty "videourl".
			if ((videoView.vo.getData_videoFile() == null) || ("".equals(videoView.vo.getData_videoFile().trim())))
			{
				HQCHApplication.getInstance().initToast("播放地址为空", Toast.LENGTH_SHORT);
				return;
			}
			Intent localIntent = new Intent();
			// The address is passed unchanged, with no suffix or scheme check.
			localIntent.putExtra("videourl", videoView.vo.getData_videoFile());
			localIntent.setClass(videoView.context, DynVideoWebView.class);
			videoView.context.startActivity(localIntent);
		}
	}
}
