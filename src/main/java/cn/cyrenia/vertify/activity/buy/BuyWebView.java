/*
 * Generic web screen that loads the address passed in the urlStr extra under the title passed in
 * the title extra. It uses the same buy_webview layout and back-button wiring as the other buy
 * pages. The clients are set and JavaScript is enabled before loadUrl, so they see the first load.
 * The Buy clients receive the activity and read its progress bar through getProgressBar.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.BaseAct;

import unnamed.BuyWebChromeClient;
import unnamed.BuyWebViewClient;

/**
 * 网页界面：显示 urlStr，标题为 title
 */
public class BuyWebView extends BaseAct {
	private WebView webView;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_webview);

		RelativeLayout rel_top = (RelativeLayout) findViewById(R.id.buy_webview_rel_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_top);
		((TextView) findViewById(R.id.buy_webview_tv_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.buy_webview_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.buy_webview_progress);
		webView = (WebView) findViewById(R.id.buy_webview_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BuyWebViewClient(this));
		webView.setWebChromeClient(new BuyWebChromeClient(this));
		// The address is loaded exactly as given, with no server base prepended, so the caller
		// must pass a complete URL.
		webView.loadUrl(getIntent().getStringExtra("urlStr"));
	}

	/**
	 * Static accessor for the private progress bar, used by the clients that were handed this
	 * activity.
	 */
	public static ProgressBar getProgressBar(BuyWebView act) {
		return act.progressBar;
	}
}
