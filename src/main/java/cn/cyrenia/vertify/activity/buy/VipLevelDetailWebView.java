/*
 * Shows the member-level page from the backend in a WebView, with a fixed title and the same
 * buy_webview layout and setup order as the card detail page. The page address is built from the
 * server base, the logged-in user's id and the coins extra of the launching intent. The
 * VipLevelDetail clients get the activity and reach its progress bar through getProgressBar.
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

import unnamed.VipLevelDetailWebChromeClient;
import unnamed.VipLevelDetailWebViewClient;

/**
 * 会员等级：服务端页面
 */
public class VipLevelDetailWebView extends BaseAct {
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_webview);
		RelativeLayout rel_top = (RelativeLayout) findViewById(R.id.buy_webview_rel_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_top);
		((TextView) findViewById(R.id.buy_webview_tv_title)).setText("会员等级");
		findViewById(R.id.buy_webview_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.buy_webview_progress);
		WebView webView = (WebView) findViewById(R.id.buy_webview_web);
		// JavaScript is switched on before the load, so the served page can run its scripts from
		// the first request.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new VipLevelDetailWebViewClient(this));
		webView.setWebChromeClient(new VipLevelDetailWebChromeClient(this));
		// memberId from BaseAct's user info and coins from the intent are appended unencoded. A
		// missing coins extra shows up as the text null.
		webView.loadUrl(HQCHApplication.NEWFORM_SUBMIT + "/cms/vip_level.action?appId=YOUR_APP_ID&memberId=" + getInfo().getUserId() + "&coins=" + getIntent().getStringExtra("coins"));
	}

	public static ProgressBar getProgressBar(VipLevelDetailWebView act) {
		return act.progressBar;
	}
}
