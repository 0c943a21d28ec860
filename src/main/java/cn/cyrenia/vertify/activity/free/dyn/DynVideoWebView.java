/*
 * Shows a web page in a full-screen WebView below a fixed title bar; the back button closes the
 * activity. The page URL comes from the intent extra videourl. The activity passes its pause,
 * resume and destroy callbacks on to the WebView, so the page follows the activity's lifecycle.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

/**
 * 视频网页：在WebView中播放extra videourl的视频页面
 */
public class DynVideoWebView extends Activity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_webview);
		((TextView) findViewById(R.id.self_webview_title)).setText("视频");
		((Button) findViewById(R.id.self_webview_btn_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWebView = (WebView) findViewById(R.id.self_webview_content);
		WebSettings settings = mWebView.getSettings();
		// Scripts are allowed so that a player built in JavaScript can run inside the page.
		settings.setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an outside browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient());
		mWebView.loadUrl(getIntent().getStringExtra("videourl"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		mWebView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy, while the activity still exists.
		mWebView.destroy();
		super.onDestroy();
	}
}
