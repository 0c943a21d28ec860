/*
 * Shows the membership-card detail page served by the backend in a full-screen WebView under the
 * shared buy_webview title bar. onCreate colours the bar, sets a fixed title and makes the back
 * button call finish. It then installs the VipDetail view and chrome clients before loading the
 * page, so the first page events already reach them. Both clients get the activity and reach its
 * private progress bar through the static accessor a.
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

import unnamed.VipDetailWebChromeClient;
import unnamed.VipDetailWebViewClient;

/**
 * 会员卡详情：服务端页面
 */
public class BuyVipDetailWebView extends BaseAct {
	/**
	 * Private, so the web clients can reach it only through a.
	 */
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_webview);
		RelativeLayout rel_top = (RelativeLayout) findViewById(R.id.buy_webview_rel_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_top);
		((TextView) findViewById(R.id.buy_webview_tv_title)).setText("会员卡详情");
		findViewById(R.id.buy_webview_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.buy_webview_progress);
		WebView webView = (WebView) findViewById(R.id.buy_webview_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new VipDetailWebViewClient(this));
		webView.setWebChromeClient(new VipDetailWebChromeClient(this));
		// The query is built by concatenation, with groupId taken from the launching intent and
		// memberId from BaseAct's logged-in user. A missing value is appended as the text null.
		webView.loadUrl(HQCHApplication.NEWFORM_SUBMIT + "/cms/vip_detail.action?appId=YOUR_APP_ID&groupId=" + getIntent().getStringExtra("groupId") + "&memberId=" + getInfo().getUserId());
	}

	/**
	 * Returns the activity's progress bar, which gives the clients holding this activity access to
	 * the private field.
	 */
	public static ProgressBar a(BuyVipDetailWebView act) {
		return act.progressBar;
	}
}
