/*
 * Shows a web page inside an activity with a coloured top bar, a back button and, only when a
 * product id was passed in, a button that opens SpreadExchangeProduct for that product. onCreate
 * reads url, title and productId from the launching intent and calls initWidget, which binds the
 * views and then calls initWebView. initWebView turns caching off, enables JavaScript, attaches
 * SpreadWebViewClient and SpreadWebChromeClient, URL-decodes the url and loads it. The static
 * helpers take the activity as a parameter and expose its progress view and share url to code
 * outside the instance. The hardware back key steps back through the page history before it leaves
 * the activity.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.SpreadWebChromeClient;
import unnamed.SpreadWebViewClient;

/**
 * 分销商城：查看产品中心
 * @category 分销商城的查看产品
 */
public class SpreadWebView extends BaseAct implements OnClickListener{
	
	private String url;
	private String title;
	private String productId;
	//标题
	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private TextView tv_title;
	
	private WebView mWebView;
	private LoadDataProgress load;
	private Button btn_withdraw;
	private String shareUrl;
	// 供外部回调类访问的方法
	public static LoadDataProgress getLoad(SpreadWebView web) {
		return web.load;
	}

	/**
	 * Stores the value on the given activity and returns the same value, so a caller can assign
	 * and use it in one expression.
	 */
	public static String setShareUrl(SpreadWebView web, String shareUrl) {
		web.shareUrl = shareUrl;
		return shareUrl;
	}

	public static String getShareUrl(SpreadWebView web) {
		return web.shareUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.springboard_act);
		HQCHApplication.addActivity(this);
		// Any of these extras may be null. A null url means no page is loaded, and an empty
		// productId leaves the withdraw button without a listener.
		url=getIntent().getStringExtra("url");
		title=getIntent().getStringExtra("title");
		productId=getIntent().getStringExtra("productId");
		initWidget();
		
	}

	private void initWidget(){
		
		rel_topMenu= (RelativeLayout) findViewById(R.id.springboard_rel_topmenu);
		btn_back= (Button) findViewById(R.id.springboard_btn_back);
		tv_title= (TextView) findViewById(R.id.springboard_tv_title);
		btn_withdraw= (Button) findViewById(R.id.springboard_btn_withdraw);
		
		mWebView= (WebView) findViewById(R.id.springboard_wv);
		load= (LoadDataProgress) findViewById(R.id.load_progress);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		// The empty-string prefix turns a null title into the text "null" instead of passing null
		// to setText.
		tv_title.setText(""+title);
		// The withdraw case in onClick can only fire when this branch ran, so productId is
		// non-empty there.
		if(StringUtil.isNotNull(productId)){
			btn_withdraw.setVisibility(View.VISIBLE);
			btn_withdraw.setOnClickListener(this);
		}
		btn_back.setOnClickListener(this);
		// Applied whether or not the withdraw button was made visible above.
		ButtonColorFilter.setButtonFocusChanged(btn_withdraw);
		initWebView();

	}

	/**
	 * 初始化webview
	 */
	private void initWebView(){
		//先屏蔽缓存
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

		mWebView.requestFocus();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.clearCache(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.getSettings().setAllowFileAccess(true);
		// Both clients get this activity, which is how they reach the static accessors.
		mWebView.setWebViewClient(new SpreadWebViewClient(this));
		mWebView.setWebChromeClient(new SpreadWebChromeClient(this));

		try {
			if(url != null){
				url=URLDecoder.decode(url, "utf-8");
				mWebView.loadUrl(url);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the cache before destroy, because the WebView cannot be used after destroy.
		if(mWebView != null){
			mWebView.clearCache(true);
			mWebView.destroy();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.springboard_btn_back:
				finish();
				break;
			case R.id.springboard_btn_withdraw:
				Intent i=new Intent(SpreadWebView.this, SpreadExchangeProduct.class);
				i.putExtra("productId", productId);
				startActivity(i);
				break;
			default:
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		// Back is consumed while the page has history. Otherwise the default handling runs and the
		// activity closes.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



}
