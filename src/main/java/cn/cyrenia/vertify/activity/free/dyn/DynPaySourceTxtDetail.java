/*
 * Shows one paid-reading article whose body is HTML drawn in a WebView. onCreate reads the
 * "sourceId" extra, makes the handler and sets up the views, then requests the article. The static
 * setters store the reply in msgVo and mContent, and bindSourceVo runs initData. initData fills
 * the header and favourite icon, and loads the HTML only when the article is free or already
 * bought. Otherwise it shows a login or payment dialog. The favourite toggle and the login check
 * work as in the category screen, and any returning activity result fetches the article again.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.DetailMessageHandler;
import unnamed.DismissClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PaySourceUrlClient;
import unnamed.PhotoPreviewRunnable;
import unnamed.TxtDetailCancelListener;
import unnamed.TxtDetailLoginListener;

/**
 * 付费阅读文章详情
 */
public class DynPaySourceTxtDetail extends BaseAct implements OnClickListener
{
	private RelativeLayout rel_topMenu;
	private TextView  tv_title, tv_menu_title, tv_time, tv_readNum;//tv_menu_title菜单栏title
	private ImageView iv_fav;
	private WebView mWebView;// 显示内容网页

    private String payReadContentId;// 文章id

	private LoadDataProgress load;
	
	private DynMsgListReturnVo  msgVo;//返回的js数据

	private DetailMessageHandler handler;
	
	private final String METHOD_GETDETAIL = "getPayReadNews";
	private final String METHOD_FAV = "collectSource";
	private final String METHOD_UNFAV = "deletePayReadCollection";//取消收藏
	
	private final int GETDETAIL_WHAT = 1;
	private final int FAV_WHAT = 2;	
	private final int UNFAV_WHAT = 3;//取消收藏
	private String mContent;//返回内容
	
	/**
	 * Public and never changed by this class.
	 */
	public boolean loaded = false;
	
	private String isFav;//收藏状态  "1"为已经收藏
	/**
	 * Turned on by initData once the article is found to be free or bought, and never turned back
	 * off here.
	 */
	private boolean isShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyn_paysource_txt_detail);
        payReadContentId = getIntent().getStringExtra("sourceId");

		// Created before getDetail on the next lines, because the request needs it to deliver its
		// reply.
		handler=new DetailMessageHandler(this, null);
		initWidget();

		getDetail(GETDETAIL_WHAT);//获取数据
		
	}

    /**
     * 提示登录的对话框
     */
	private void showTheDialog(){
		new DialogTwoBtn.Builder(DynPaySourceTxtDetail.this).setTitle(R.string.confirm_dialog_title).setMessage("请登录后查看您的权限").
				setPositiveButton(2131361800,new TxtDetailLoginListener(DynPaySourceTxtDetail.this)).
				setNegativeButton(R.string.confirm_dialog_btn_text_cancel, new TxtDetailCancelListener(DynPaySourceTxtDetail.this)).create().show();
		}
    /**
     * 初始化布局
     */
	private void initWidget() {
		rel_topMenu=(RelativeLayout) findViewById(2131102314);
		tv_title=(TextView) findViewById(2131102317);
		tv_menu_title=(TextView) findViewById(R.id.tv_top_title);
        tv_time=(TextView) findViewById(R.id.tv_time);
        tv_readNum=(TextView) findViewById(2131102319);

		iv_fav=(ImageView)findViewById(2131102320);
		load=(LoadDataProgress) findViewById(R.id.loadDataProgress);
		mWebView=(WebView) findViewById(R.id.dyntxtdetail_webview);

		// The view found here gets the click listener but is not kept; onClick matches the same ID
		// to close the screen.
		findViewById(2131102315).setOnClickListener(this);
		iv_fav.setOnClickListener(this);

		mWebView.clearCache(true);

		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

		WebSettings settings = mWebView.getSettings();

		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setLoadWithOverviewMode(true);
		// Cached resources are used even when stale, and the network is used only when nothing is
		// cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// 设置编码格式
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setAllowFileAccess(true);
		settings.setDomStorageEnabled(true); //打开 localStorage
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.clearCache(true);
		// Page scripts can reach this activity as "jsclick"; only methods marked
		// @JavascriptInterface, here showImage, can be called.
		mWebView.addJavascriptInterface(this, "jsclick");
		// Page navigation is handled by PaySourceUrlClient, which gets this activity.
		mWebView.setWebViewClient(new PaySourceUrlClient(this));
	}

	/**
	 * 获取文章详情
	 * @param actionIdentify
	 */
	private void getDetail(int actionIdentify)
	{
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("appId", "APP_ID_PLACEHOLDER");
		maps.put("memberId", getInfo().getUserId());
		maps.put("payReadContentId", payReadContentId);
		WebServicePool pool = new WebServicePool(actionIdentify, handler, "json", map2Json(maps), "http://ws.service.example",YYGYContants.PAY_READ_BASE,METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

    /**
     * 收藏
     * @param actionIdentify
     */
	private void fav(int actionIdentify)
	{
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("appId", "APP_ID_PLACEHOLDER");
		maps.put("memberId", getInfo().getUserId());
		maps.put("sourceId", payReadContentId);
		// Type "1" marks the source as an article, while the category screen sends "2".
		maps.put("type", "1");

		WebServicePool pool = new WebServicePool(actionIdentify, handler, "json", map2Json(maps), "http://ws.service.example",YYGYContants.PAY_READ_BASE,METHOD_FAV);
		pool.doRequest(pool);
	}
	private void unfav(int actionIdentify)
	{
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("appId", "APP_ID_PLACEHOLDER");
		maps.put("memberId", getInfo().getUserId());
		maps.put("sourceId", payReadContentId);
		maps.put("type", "1");

		WebServicePool pool = new WebServicePool(actionIdentify, handler, "json", map2Json(maps), "http://ws.service.example", YYGYContants.PAY_READ_BASE, METHOD_UNFAV);
		pool.doRequest(pool);
	}

    /**
     * 初始化数据
     * @param msgVo
     */
	private void initData(DynMsgListReturnVo msgVo){
		// A paid article seen while logged out gets the login dialog. The pay dialog below is then
		// skipped because the user id is null, and the body stays hidden unless an earlier reply
		// already set isShow.
		if ("1".equals(msgVo.getIsPay()) && getInfo().getUserId()==null) {
			showTheDialog();
		}
		if("1".equals(msgVo.getIsPay())){
			// For example, isPay "1" with isBuy "0" while logged in shows the payment prompt and
			// loads nothing. isPay "1" with any other isBuy value, or any isPay other than "1",
			// allows the body to load.
			if("0".equals(msgVo.getIsBuy())){
				if(getInfo().getUserId()!=null){//已经登录
					new DialogTwoBtn.Builder(DynPaySourceTxtDetail.this).setTitle(R.string.confirm_dialog_title).setMessage("" + msgVo.getPayTip()).
							setPositiveButton(2131361800,new PayConfirmClickListener(DynPaySourceTxtDetail.this)).
							setNegativeButton(R.string.confirm_dialog_btn_text_cancel,new DismissClickListener(DynPaySourceTxtDetail.this)).create().show();
				}
			}else{
				isShow=true;
			}
		}else{
			isShow = true;
		}
		tv_menu_title.setText(msgVo.getTitle());
		tv_title.setText(msgVo.getTitle());
        tv_time.setText(msgVo.getCreateTime());
        tv_readNum.setText("阅读： "+msgVo.getBrowseCount());
        // Keeps the reply's collection flag so the next tap on the icon sends the matching
        // favourite or unfavourite request.
        isFav = msgVo.getIsCollection();
        if("1".equals(msgVo.getIsCollection())){//已收藏
        	iv_fav.setImageResource(R.drawable.top_share_collection_s);
        }else{
        	iv_fav.setImageResource(R.drawable.top_share_collection_n);
        }
        //加载网页
        if(isShow){
			try {
				// mContent arrives URL-encoded, so "%3Cp%3E" becomes "<p>" and "+" becomes a
				// space. It must be set through setMainPara before bindSourceVo.
				String htmlString = URLDecoder.decode(mContent,"utf-8");
				// A null base URL means relative links and images in the HTML have no host to
				// resolve against.
				mWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
			} catch (UnsupportedEncodingException e) {
				// Only caught because the signature demands it; UTF-8 is always supported on
				// Android.
				e.printStackTrace();
			}
        }
	}

	/**
	 * Script calls arrive on a WebView background thread, so opening the preview is posted to the
	 * UI thread.
	 */
	@JavascriptInterface
	public void showImage(int postion, String url) {
		// 在UI线程中打开浏览大图界面
		runOnUiThread(new PhotoPreviewRunnable(this,postion));

	}

	@Override
	protected void onDestroy() {

		// Detaches the WebView from its parent before destroying it. destroy runs only when there
		// is a parent ViewGroup.
		if (mWebView != null){
			ViewParent parent = mWebView.getParent();
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(mWebView);
				mWebView.destroy();
			}
		}
		super.onDestroy();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the WebView's back/forward history into the state bundle.
		mWebView.saveState(outState);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the WebView along with the activity; onResume below restarts it.
		mWebView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	// 重写物理键监听, 处理点击返回键的情况
	@Override
	public void onBackPressed() {

		// Back closes the screen at once and never steps back through WebView history.
		finish();
	}

	private void goBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131102315:
			finish();
			break;

		case 2131102320:
			if(isLogin()){//判断是否登录
				if ("1".equals(isFav)) {//已收藏,取消收藏
					unfav(UNFAV_WHAT);
				}else{
					fav(FAV_WHAT);
				}
			}
			break;

		default:
			break;
		}
	}

	private boolean isLogin()
	{
		if (getInfo().getUserId() == null)
		{
			startActivity(new Intent(this, YYGYContants.getLoginClass()));
			return false;

		} else
		{
			return true;
		}
	}

	public static LoadDataProgress getLoadDataProgress(DynPaySourceTxtDetail detail) {
		return detail.load;
	}

	public static DynMsgListReturnVo getSourceVo(DynPaySourceTxtDetail detail) {
		return detail.msgVo;
	}

	public static void setSourceVo(DynPaySourceTxtDetail detail, DynMsgListReturnVo msgVo) {
		detail.msgVo = msgVo;
	}

	/**
	 * initData reads mContent, so this must be called before bindSourceVo.
	 */
	public static void setMainPara(DynPaySourceTxtDetail detail, String mainPara) {
		detail.mContent = mainPara;
	}

	public static void bindSourceVo(DynPaySourceTxtDetail detail, DynMsgListReturnVo msgVo) {
		detail.initData(msgVo);
	}

	public static ImageView getCollectButton(DynPaySourceTxtDetail detail) {
		return detail.iv_fav;
	}

	public static void setIsCollection(DynPaySourceTxtDetail detail, String isCollection) {
		detail.isFav = isCollection;
	}

	public static void loadData(DynPaySourceTxtDetail detail, int what) {
		detail.getDetail(what);
	}

	/**
	 * Despite the name, this is only the login check; when it returns false it has already opened
	 * the login screen.
	 */
	public static boolean canStartPay(DynPaySourceTxtDetail detail) {
		return detail.isLogin();
	}

	public static String getSourceId(DynPaySourceTxtDetail detail) {
		return detail.payReadContentId;
	}

	public static Context getActivityContext(DynPaySourceTxtDetail detail) {
		return detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning activity, with any request or result code, triggers a fresh fetch, so
		// changes such as a completed purchase show up in the new reply.
		getDetail(GETDETAIL_WHAT);

	}

}
