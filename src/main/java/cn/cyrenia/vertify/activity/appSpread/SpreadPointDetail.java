/*
 * Shows the member's points and, depending on a privilege flag, either a withdraw panel or an
 * explanatory message, along with a web page whose address comes from the server. onCreate binds
 * the views and sends a getMyPointDetail request with the member id to a PointDetailHandler built
 * with this activity, and onResume sends it again. Static accessors let helper classes store the
 * response object, set the fade height and call setData. setData fills the views, then configures
 * and loads the WebView. Scrolling fades the top bar in the same way as the person center screen.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadPointDetailVo;
import cn.cyrenia.mcd.widget.GradationScrollView;
import cn.cyrenia.mcd.widget.GradationScrollView.ScrollViewListener;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.PointDetailChromeClient;
import unnamed.PointDetailHandler;
import unnamed.PointDetailLayoutListener;
import unnamed.PointDetailWebViewClient;

/**
 * 我的积分
 */
public class SpreadPointDetail extends BaseAct implements OnClickListener,ScrollViewListener{

	private RelativeLayout rel_topMenu,rel_topMenu2;
	private Button btn_back,btn_withDraw;
		
	private TextView tv_point,tv_pointMsg,tv_history,tv_withdrawRecord;
	
	private LinearLayout ll_withdraw;
	//----------------上拉滑动控制-------------------------
	private GradationScrollView scrollView;
	/**
	 * Fade range for the top bar in pixels, written through setHeight; it stays 0 until then.
	 */
	private int height;
	//-------------------数据---------------------
	private SpreadPointDetailVo pointDetailVo;
	/**
	 * Configured anew and loaded on every setData call, then cleared and destroyed in onDestroy.
	 */
	private WebView mWebView;
	/**
	 * Shown in place of ll_withdraw when the member lacks the withdraw privilege.
	 */
	private View empty;
	//-------------------请求--------------------------
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getMyPointDetail";
	private PointDetailHandler handler;
	private LoadDataProgress load;
	// 供外部回调类访问的方法
	public static LoadDataProgress getLoad(SpreadPointDetail detail) {
		return detail.load;
	}

	/**
	 * Returns the stored value so a caller can assign and use it in one expression.
	 */
	public static SpreadPointDetailVo setPointDetailVo(SpreadPointDetail detail, SpreadPointDetailVo vo) {
		detail.pointDetailVo = vo;
		return vo;
	}

	public static void invokeSetData(SpreadPointDetail detail) {
		detail.setData();
	}

	public static RelativeLayout getTopMenu(SpreadPointDetail detail) {
		return detail.rel_topMenu;
	}

	public static int setHeight(SpreadPointDetail detail, int height) {
		detail.height = height;
		return height;
	}

	public static GradationScrollView getScrollView(SpreadPointDetail detail) {
		return detail.scrollView;
	}

	public static void refreshDetail(SpreadPointDetail detail, int what) {
		detail.getDetail(what);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.app_spread_pointsdetail);	
		initWidget();
	}
	
	private void initWidget(){
		rel_topMenu  = (RelativeLayout)findViewById(R.id.rel_topMenu);
		rel_topMenu2  = (RelativeLayout)findViewById(R.id.rel_topMenu2);
		btn_back = (Button)findViewById(R.id.btn_back);
		tv_history = (TextView)findViewById(R.id.tv_history);
		tv_point = (TextView)findViewById(R.id.tv_point);
		tv_pointMsg = (TextView)findViewById(R.id.tv_pointMsg);
		btn_withDraw = (Button)findViewById(R.id.btn_withDraw);
		tv_withdrawRecord = (TextView)findViewById(R.id.tv_withdrawRecord);
		mWebView = (WebView)findViewById(R.id.webview);
		empty = findViewById(R.id.empty);
		load = (LoadDataProgress)findViewById(R.id.load);
		ll_withdraw = (LinearLayout)findViewById(R.id.ll_withdraw);
		//----------------上拉滑动控制-------------------------
		scrollView = (GradationScrollView)findViewById(R.id.scr);
		
		// Created before getDetail below, which hands it to the pool as the callback target.
		handler = new PointDetailHandler(this);
		load.hidden();
		btn_withDraw.setOnClickListener(this);
		tv_withdrawRecord.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		tv_history.setOnClickListener(this);
		
		// The listener receives this activity, which gives it the static accessors such as
		// setHeight and getScrollView.
		rel_topMenu.getViewTreeObserver().addOnGlobalLayoutListener(new PointDetailLayoutListener(this));
		getDetail(GETDETAIL_WHAT);
	}
	/**
	 * 获取数据
	 * @param what
	 */
	private void getDetail(int what) {
		// Same request shape as the person center screen; only the method name differs.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appId", "YOUR_APP_ID");
		paramMap.put("memberId",getInfo().getUserId());
		WebServicePool pool = new WebServicePool(what,handler,"json",map2Json(paramMap),"http://ws.app.example",YYGYContants.APP_SPREAD_BASE,METHOD_GETDETAIL);
		pool.doRequest(pool);
	}
	/**
	 * 填充数据
	 */
	private void setData() {
		// Requires pointDetailVo to be set first, because it is read without a null check.
		// Concatenating with an empty string turns the points value into a String, so setText
		// receives text whatever type getPoints returns.
		tv_point.setText("" + pointDetailVo.getPoints());
		// Only the string 1 grants the withdraw panel; null or any other value shows the message
		// and the empty view.
		if("1".equals(pointDetailVo.getIsWithdrawPrivilege())){
			ll_withdraw.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);
		}else{
			tv_pointMsg.setText("佣金可以在佣金商城兑换商品。");
			ll_withdraw.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}
		initWebView();		
	}
	private void initWebView(){
		// Caching is turned off and the cache is cleared before each load, so every refresh
		// fetches the page again; JavaScript and file access are enabled.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setPluginState(WebSettings.PluginState.ON);
		mWebView.requestFocus();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.clearCache(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.setWebViewClient(new PointDetailWebViewClient(this));
		mWebView.setWebChromeClient(new PointDetailChromeClient(this));
		try {
			// The address is percent-decoded as UTF-8 before loading; for example, a%2Fb becomes
			// a/b. Java always supports UTF-8, so this catch is not reached in practice.
			mWebView.loadUrl(URLDecoder.decode(pointDetailVo.getGetPointsUrl(),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The cache is cleared and the view destroyed after the base class finishes its own
		// teardown; the null check covers a destroy that happens before initWidget bound the view.
		if (mWebView != null) {

			mWebView.clearCache(true);
			mWebView.destroy();
		}
	}
	@Override
	public void onScrollChanged(GradationScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Same three bands as the person center screen: transparent at the top, alpha y/height
		// inside the range (height 200 and y 100 give 0.5), and opaque beyond it.
		if (y <= 0) {
			rel_topMenu2.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor("#00000000", rel_topMenu);
		} else if (y > 0 && y <= height) {
			// 导航栏过渡颜色
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
			rel_topMenu2.setVisibility(View.GONE);
			float scale = (float) y / height;
			rel_topMenu.setAlpha(scale);
		} else {
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
			rel_topMenu.setAlpha(1);
		}

	}
	/**
	 * Each button here opens another screen or closes this one, and none needs loaded data.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_withDraw:
			Intent intent = new Intent(this , SpreadApplyWithdraw.class);
			this.startActivity(intent);
			break;
		case R.id.tv_withdrawRecord:
			Intent intent2 = new Intent(this , SpreadWithdrawHistory.class);
			this.startActivity(intent2);
			break;
		case R.id.tv_history:
			Intent intent3 = new Intent(this , SpreadPointHistory.class);
			this.startActivity(intent3);
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}
	/**
	 * This runs after onCreate too, so the first display sends the request twice; each return to
	 * this screen reloads the points and the page.
	 */
	@Override
	protected void onResume() {
		getDetail(GETDETAIL_WHAT);
		super.onResume();
	}
	
}
