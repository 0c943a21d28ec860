/*
 * Shows one push message's web page with JavaScript enabled; the back button finishes the
 * activity. A plain WebViewClient keeps link navigation inside this WebView instead of handing it
 * to a browser, and the WebView is destroyed in onDestroy before the superclass runs.
 */
package cn.cyrenia.vertify.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 推送消息的网页（extra urlStr）
 */
public class PushWebView extends BaseAct {
	private WebView mWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_webview);
		((TextView) findViewById(R.id.self_webview_title)).setText("消息详情");
		((Button) findViewById(R.id.self_webview_btn_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWebView = (WebView) findViewById(R.id.self_webview_content);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getIntent().getStringExtra("urlStr"));
	}

	@Override
	protected void onDestroy() {
		// This releases the WebView's native resources, so it must not be touched after this line.
		mWebView.destroy();
		super.onDestroy();
	}
}
