/*
 * Shows a web page inside a WebView under a colored top bar, opened with a PowerTipVo passed in
 * the launching intent under the key "powerTipVo". If that extra is missing, the activity finishes
 * at once. The page title and URL come from ClientPersionInfo, not from the passed object. The
 * back button closes the screen and sets the object's closed-by-back flag.
 */
package cn.cyrenia.vertify.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.PowerTipVo;
import cn.cyrenia.vertify.activity.BaseAct;

import unnamed.PowerWebViewClient;

public class PowerWebView extends BaseAct {
	private WebView mWebView;
	private PowerTipVo powerTipVo;
	private RelativeLayout rel_topbar;
	private TextView tv_title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.power_tip_view);
		powerTipVo = (PowerTipVo) getIntent().getSerializableExtra("powerTipVo");

		// initWidget is only called when the object is present, because the back button's handler
		// writes to it.
		if (powerTipVo != null) {
			initWidget();
		} else {
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView = null;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWidget() {
		Button btn_back = (Button) findViewById(R.id.power_webview_btn_back);
		btn_back.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
				// finish() does not return early, so this flag is still set on this activity's
				// copy of the object.
				powerTipVo.setClosedByBack(true);
			}
		});

		rel_topbar = (RelativeLayout)findViewById(R.id.power_web_rel_topbar);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topbar);
		
		mWebView = (WebView) findViewById(R.id.power_webview_content);
		mWebView.clearCache(true);
		ClientPersionInfo clientPersionInfo = new ClientPersionInfo(mContext);

		tv_title = (TextView)findViewById(R.id.power_webview_title);
		tv_title.setText(clientPersionInfo.getUserPowerTipTitle());

		WebSettings webSettings = mWebView.getSettings();
		// No-cache mode means the page is fetched fresh on every load.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		mWebView.requestFocus(); // 使页面获取焦点
		mWebView.clearCache(true);
		webSettings.setDefaultTextEncodingName("UTF-8");

		webSettings.setAllowFileAccess(true);// 允许通过 File 域访问文件

		// 设置Web视图
		mWebView.setWebViewClient(new PowerWebViewClient(this));
		// The client is set before loading so that PowerWebViewClient receives the callbacks for
		// the first page too.
		mWebView.loadUrl(clientPersionInfo.getUserPowerTipUrl());

	}


}
