/*
 * Covers a page with a loading or error message. init inflates the layout into this frame and
 * makes the whole layer clickable. show and showError record which state is shown, then share
 * setState to fill in the text, spinner and background. hidden and its two aliases remove the
 * layer from the layout. isError is the only state the click listener reads, so a tap reloads only
 * after showError, and it switches the layer back to loading first.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

/**
 * 加载进度/加载失败提示层: 盖在页面内容上, 加载时显示进度, 出错时点击重新加载
 */
public class LoadDataProgress extends FrameLayout {

	private LinearLayout ll_root;
	private ProgressBar progressBar;
	private TextView tv_msg;
	private IReloadDataProgress interfaceRef;// 重新加载的回调
	private boolean isError = false;// 当前是否为出错状态

	public LoadDataProgress(Context context) {
		super(context);
		init(context);
	}

	public LoadDataProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_load_data_progress, this);
		ll_root = (LinearLayout) findViewById(R.id.widget_load_data_progress_root);
		progressBar = (ProgressBar) findViewById(R.id.widget_load_data_progress_bar);
		tv_msg = (TextView) findViewById(R.id.widget_load_data_progress_tv);
		// The layer takes every tap while visible, so the content under it gets none; only a tap
		// in the error state reloads.
		setOnClickListener(new ReloadClickListener());
	}

	/**
	 * 设置重新加载的回调
	 */
	public void setInterfaceRef(IReloadDataProgress interfaceRef) {
		this.interfaceRef = interfaceRef;
	}

	/**
	 * 显示当前状态
	 */
	public void show() {
		// Makes the layer visible with the text and state it last had.
		setVisibility(View.VISIBLE);
	}

	/**
	 * 显示加载中
	 */
	public void show(int strId) {
		// Shortcut for loading with the spinner and a fully opaque white background.
		show(strId, true, true, "255");
	}

	/**
	 * 显示加载中
	 * @param strId 提示文字
	 * @param isShowBg 是否显示背景
	 * @param isShowProgress 是否显示进度圈
	 * @param bgAlpha 背景透明度 0-255
	 */
	public void show(int strId, boolean isShowBg, boolean isShowProgress, String bgAlpha) {
		isError = false;
		setState(strId, isShowBg, isShowProgress, bgAlpha);
	}

	/**
	 * 显示加载失败, 点击后重新加载
	 */
	public void showError(int strId, boolean isShowBg, boolean isShowProgress, String bgAlpha) {
		isError = true;
		setState(strId, isShowBg, isShowProgress, bgAlpha);
	}

	private void setState(int strId, boolean isShowBg, boolean isShowProgress, String bgAlpha) {
		tv_msg.setText(strId);
		progressBar.setVisibility(isShowProgress ? View.VISIBLE : View.GONE);
		if (isShowBg) {
			ll_root.setBackgroundColor(Color.WHITE);
			// bgAlpha must be a decimal string, or parseInt throws NumberFormatException. setAlpha
			// takes 0 to 255, so "128" gives roughly half-transparent white.
			ll_root.getBackground().setAlpha(Integer.parseInt(bgAlpha));
		} else {
			ll_root.setBackgroundColor(Color.TRANSPARENT);
		}
		setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏
	 */
	public void hidden() {
		// GONE rather than INVISIBLE, so the layer takes no space and gets no taps.
		setVisibility(View.GONE);
	}

	public void hide() {
		hidden();
	}

	public void dismiss() {
		hidden();
	}

	private class ReloadClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Only the error state reloads; the loading text shows before the callback asks for
			// the data again.
			if (isError && interfaceRef != null) {
				show(R.string.loaddata);
				interfaceRef.reloadData();
			}
		}
	}
}
