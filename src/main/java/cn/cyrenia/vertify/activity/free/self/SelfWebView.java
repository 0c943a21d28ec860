package cn.cyrenia.vertify.activity.free.self;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.free.SelfWebItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 【自定义模板】 网页：在区域内打开 data_url（http 地址或资源目录里的文件），链接在区域内打开
 */
public class SelfWebView extends WebView implements ISelfView {
	private SelfWebItemVo vo;
	private ScrollView scrollLayout;

	public SelfWebView(Context context, SelfWebItemVo vo, ScrollView scrollLayout) {
		super(context);
		this.vo = vo;
		this.scrollLayout = scrollLayout;
		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void init() {
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDefaultTextEncodingName("UTF-8");
		setWebViewClient(new WebViewClient());
		String url = vo.getData_url();
		if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
			url = "file://" + HQCHApplication.cacheUtil.generatePath(url);
		}
		loadUrl(url);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 手指在网页上时页面不滚动
		if (scrollLayout != null) {
			// Every action but ACTION_UP keeps the scroll view from intercepting; lifting the
			// finger hands scrolling back.
			scrollLayout.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		destroy();
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}
}
