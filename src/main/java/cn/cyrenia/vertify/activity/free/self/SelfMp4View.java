/*
 * Shows a cover image and, through the nested PlayClick listener, opens the video address in one
 * of two activities on click. Addresses ending in .mp4 go to Mp4PlayerActivity, with non-http
 * paths resolved through cacheUtil. Any other address goes to DynVideoWebView unchanged, and both
 * activities receive it in the "videourl" extra. The view keeps no playback state, so its
 * lifecycle methods do nothing and isOnMethod returns false.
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
 * 【自定义模板】 视频：显示封面（data_pic，没有时用开始按钮图），点击播放 data_videoFile
 */
public class SelfMp4View extends ImageView implements ISelfView {
	/**
	 * Package-visible so the nested PlayClick can read the configuration and context when a click
	 * happens.
	 */
	SelfDefineItemVo vo;
	Context context;

	public SelfMp4View(Context context, SelfDefineItemVo vo) {
		super(context);
		this.context = context;
		this.vo = vo;
		init();
	}

	@Override
	public void init() {
		this.setScaleType(ScaleType.FIT_CENTER);
		// Only null falls back to the start picture; an empty data_pic string is passed through
		// unchanged.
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
		final SelfMp4View mp4View;

		PlayClick(SelfMp4View paramSelfMp4View)
		{
			this.mp4View = paramSelfMp4View;
		}

		@Override
		public void onClick(View paramView)
		{
			// A null or blank address stops here with a toast, so the branches below can call string
			// methods on it without a null check.
			if ((mp4View.vo.getData_videoFile() == null) || ("".equals(mp4View.vo.getData_videoFile().trim())))
			{
				HQCHApplication.getInstance().initToast("播放地址为空", Toast.LENGTH_SHORT);
				return;
			}
			Intent localIntent = new Intent();
			// Only a .mp4 suffix (case-insensitive) goes to the native player; any other address opens in
			// the web view as given.
			if (mp4View.vo.getData_videoFile().toLowerCase().endsWith(".mp4"))
			{
				// A local name such as "clip.MP4" passes the suffix test and becomes a cacheUtil
				// path, while a remote http or https address is passed unchanged.
				if (mp4View.vo.getData_videoFile().startsWith("http://") || mp4View.vo.getData_videoFile().startsWith("https://"))
					localIntent.putExtra("videourl", mp4View.vo.getData_videoFile());
				else
					localIntent.putExtra("videourl", HQCHApplication.cacheUtil.generatePath(mp4View.vo.getData_videoFile()));
				localIntent.setClass(mp4View.context, Mp4PlayerActivity.class);
				mp4View.context.startActivity(localIntent);
			}
			else
			{
				localIntent.putExtra("videourl", mp4View.vo.getData_videoFile());
				localIntent.setClass(mp4View.context, DynVideoWebView.class);
				mp4View.context.startActivity(localIntent);
			}
		}
	}
}
