/*
 * Shows one released information item. onCreate reads the item id and a deletion flag from the
 * Intent, and initWidget binds the views and sends the detail request at once. The reply goes to
 * DetailHandler, which is given the activity and can read and set its state through the static
 * accessors. Once detailVo and urlStr are set, initWebView fills in the title and phone and loads
 * the page into the WebView. onClick handles the follow-up actions: toggling the favourite,
 * opening chat, dialling, and a bottom popup for sharing and reporting. Favourite and chat first
 * check that a member is logged in.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseDetailVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.activity.tieba.TEdit;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.DetailHandler;
import unnamed.ReleaseDetailChromeClient;
import unnamed.ReleaseDetailWebViewClient;
import unnamed.InfoReleaseMorePopup;

/**
 * 信息发布-信息发布详情
 */
public class InfoReleaseDetail extends BaseAct implements View.OnClickListener {
	private final String METHOD_GETDETAIL = "getInfoReleaseView";
	private final String METHOD_REPORT = "reportInfoReleaseSource";
	/**
	 * The what codes tag each reply that WebServicePool hands to the handler. Detail replies use 1
	 * and favourite replies use 2, so the two can be told apart. reportInfo takes its code from
	 * its caller.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_FAV = "infoReleaseCollect";
	private final int FAV_WHAT = 2;

	/**
	 * onCreate replaces this with the Intent extra, which is null when the extra is absent. The
	 * share link adds isDelete=1 only when the value equals "1".
	 */
	private String isDelete = "0"; //是否已删除
	/**
	 * Changed only through setFav. onClick reads it to choose between removing ("0") and adding
	 * ("1").
	 */
	private boolean isFav = false;//是否已收藏

	private String infoReleaseId;//信息id

	private DetailHandler handler;

	private WebView mWebView;
	/**
	 * The page address that initWebView loads. It is set from outside through setUrlStr.
	 */
	private String urlStr;
	private LoadDataProgress load;

	/**
	 * Null until setDetailVo runs. The contact, dial and share cases check for null before using
	 * it, while initWebView expects it to be set already.
	 */
	private InfoReleaseDetailVo detailVo;

	private InfoReleaseMorePopup myMenu;

	private RelativeLayout rel_topMenu;
	private Button btn_back;//返回
	private ImageView iv_more;//更多button
	private TextView tv_Menutitle;
	private TextView tv_title;

	private TextView tv_phone;//公司电话
	private LinearLayout ll_fav;//收藏
	private ImageView iv_fav;//收藏图标
	private LinearLayout ll_contact;//联系商家
	private LinearLayout ll_phone;//拨打电话

	//menu
	private Button btn_report;//举报
	private Button btn_share;//分享
	private Button btn_cancel;

	private String url;
	private String phone;
	private String title;

	//供Handler等外部类访问
	public static Button setBtnReport(InfoReleaseDetail detail, Button btn_report) {
		// Each setter here stores its argument and returns it unchanged, so a caller can assign
		// and use the value in one expression.
		detail.btn_report = btn_report;
		return btn_report;
	}

	public static TextView setTvTitle(InfoReleaseDetail detail, TextView tv_title) {
		detail.tv_title = tv_title;
		return tv_title;
	}

	public static InfoReleaseDetailVo setDetailVo(InfoReleaseDetail detail, InfoReleaseDetailVo detailVo) {
		detail.detailVo = detailVo;
		return detailVo;
	}

	public static LoadDataProgress getLoad(InfoReleaseDetail detail) {
		return detail.load;
	}

	public static String setUrlStr(InfoReleaseDetail detail, String urlStr) {
		detail.urlStr = urlStr;
		return urlStr;
	}

	/**
	 * Starts a detail request; the request always goes out with GETDETAIL_WHAT, whatever whatFlag
	 * holds.
	 */
	public static void callGetDetail(InfoReleaseDetail detail, int whatFlag) {
		detail.getDetail(detail.GETDETAIL_WHAT);
	}

	public static boolean callCheckResult(InfoReleaseDetail detail, String result, String failMsg, String successMsg) {
		return detail.checkResult(result, failMsg, successMsg);
	}

	public static boolean setFav(InfoReleaseDetail detail, boolean isFav) {
		detail.isFav = isFav;
		return isFav;
	}

	public static Button setBtnShare(InfoReleaseDetail detail, Button btn_share) {
		detail.btn_share = btn_share;
		return btn_share;
	}

	public static InfoReleaseDetailVo getDetailVo(InfoReleaseDetail detail) {
		return detail.detailVo;
	}

	public static Button setBtnCancel(InfoReleaseDetail detail, Button btn_cancel) {
		detail.btn_cancel = btn_cancel;
		return btn_cancel;
	}

	public static String getIsDelete(InfoReleaseDetail detail) {
		return detail.isDelete;
	}

	public static ImageView getIvFav(InfoReleaseDetail detail) {
		return detail.iv_fav;
	}

	public static void callInitWebView(InfoReleaseDetail detail) {
		// initWebView reads detailVo and urlStr, so setDetailVo and setUrlStr must run before
		// this.
		detail.initWebView();
	}

	public static boolean isFav(InfoReleaseDetail detail) {
		return detail.isFav;
	}

	public static TextView getTvTitle(InfoReleaseDetail detail) {
		return detail.tv_title;
	}

	public static Button getBtnReport(InfoReleaseDetail detail) {
		return detail.btn_report;
	}

	public static Button getBtnShare(InfoReleaseDetail detail) {
		return detail.btn_share;
	}

	public static Button getBtnCancel(InfoReleaseDetail detail) {
		return detail.btn_cancel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inforelease_detail);
		// getStringExtra yields null for a missing key, so both fields may end up null, and
		// isDelete then loses its "0" default.
		infoReleaseId = getIntent().getStringExtra("infoReleaseId");
		isDelete = getIntent().getStringExtra("isDelete");
		initWidget();
	}

	private void initWidget(){

		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

		btn_back = (Button) findViewById(R.id.btn_back);
		tv_Menutitle = (TextView) findViewById(R.id.tv_Menutitle);

		tv_phone = (TextView) findViewById(R.id.tv_phone);
		ll_fav = (LinearLayout) findViewById(R.id.ll_fav);
		ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
		ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
		iv_fav = (ImageView) findViewById(R.id.iv_fav);
		iv_more = (ImageView) findViewById(R.id.iv_more);
		mWebView = (WebView) findViewById(R.id.infoDetailDetailWv);

		// The handler is created before getDetail runs, so the request has a receiver for its
		// reply.
		handler = new DetailHandler(this);
		load = (LoadDataProgress) findViewById(R.id.load);

		// The request is sent before the listeners are attached. The rest of the screen is filled
		// only when the reply arrives.
		getDetail(GETDETAIL_WHAT);

		ll_contact.setOnClickListener(this);
		ll_fav.setOnClickListener(this);
		ll_phone.setOnClickListener(this);

		btn_back.setOnClickListener(this);
		iv_more.setOnClickListener(this);
	}

	/**
	 * 获取信息详情
	 */
	private void getDetail(int whatFlag){
		// Builds the JSON body from appId, the current member id and the item id. The item id goes
		// under the key releaseId here, while the favourite and report calls use infoReleaseId.
		// WebServicePool sends the body to METHOD_GETDETAIL and delivers the reply to handler
		// tagged with whatFlag.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "10800619");
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("releaseId", infoReleaseId);
		WebServicePool pool = new WebServicePool(whatFlag, handler, "json", map2Json(paramsMap),
				"http://api.infosite.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	/**
	 * 收藏信息
	 * operateType 0：取消收藏
	 * operateType 1：加入收藏
	 * infoReleaseId 信息发布id
	 *
	 */
	private void collectionInfo(int whatFlag,String operateType){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "10800619");
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("infoReleaseId", infoReleaseId);
		// operateType is sent as the string "0" or "1", which onClick picks from isFav.
		paramsMap.put("operateType", operateType);
		WebServicePool pool = new WebServicePool(whatFlag, handler, "json", map2Json(paramsMap),
				"http://api.infosite.example", YYGYContants.INFO_RELEASE_BASE, METHOD_FAV);
		pool.doRequest(pool);
	}

	/**
	 * 举报信息
	 */
	private void reportInfo(int whatFlag){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "10800619");
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("infoReleaseId", infoReleaseId);
		// The reason is always sent as the fixed text "---".
		paramsMap.put("reason", "---");
		WebServicePool pool = new WebServicePool(whatFlag, handler, "json", map2Json(paramsMap),
				"http://api.infosite.example", YYGYContants.INFO_RELEASE_BASE, METHOD_REPORT);
		pool.doRequest(pool);
	}

	private void initWebView(){
		tv_Menutitle.setText(detailVo.getTitle());
		// Falls back to a fixed no-number text when the phone field is empty.
		if (StringUtil.isNotNull(detailVo.getPhone())) {
			tv_phone.setText(""+detailVo.getPhone());
		}else {
			tv_phone.setText("暂无号码");
		}

		// No-cache mode together with clearCache(true) makes each load fetch the page again
		// instead of reusing stored content.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setPluginState( WebSettings.PluginState.ON );
		mWebView.requestFocus();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.clearCache(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.setWebViewClient(new ReleaseDetailWebViewClient(this));
		mWebView.setWebChromeClient(new ReleaseDetailChromeClient(this));
		// loadUrl comes last, after all settings and both clients are in place, so the first load
		// already uses them.
		mWebView.loadUrl(urlStr);
	}

	@Override
	public void onClick(View v) {
		Intent it ;
		switch (v.getId()) {
			case R.id.btn_back://返回
				finish();
				break;
			case R.id.iv_more://更多按钮
				// The popup is built on first use and then reused. Each click toggles it, shown at
				// the bottom relative to ll_phone.
				if (myMenu==null) {
					myMenu = new InfoReleaseMorePopup(this, this, "");
				}

				if (myMenu.isShowing()) {
					myMenu.dismiss();
				} else {
					myMenu.showAtLocation(ll_phone, Gravity.BOTTOM, 0, 0);
				}
				break;
			case R.id.ll_fav://收藏
				// A null member id means no one is logged in. Both favourite and contact then open
				// the login screen instead.
				if (getInfo().getUserId()==null) {
					it = new Intent(this, YYGYContants.getLoginClass());
					startActivity(it);
				} else {
					// isFav is not changed here. The new state only arrives through setFav.
					if (isFav) {//取消收藏
						collectionInfo(FAV_WHAT,"0");
					} else {//收藏
						collectionInfo(FAV_WHAT,"1");
					}
				}
				break;
			case R.id.ll_contact://联系商家
				if (getInfo().getUserId() == null) {
					it = new Intent(this, YYGYContants.getLoginClass());
					startActivity(it);
				} else {
					// Chat needs HQCHApplication.selfJid. While it is empty, the user gets a wait
					// toast and the switch is left early.
					if (StringUtil.isNull(HQCHApplication.selfJid)) {
						this.initToast("聊天初始化中请稍后");
						break;
					}

					if (detailVo != null && StringUtil.isNotNull(detailVo.getJid())) {
						// Only a jid whose part before the first underscore equals the app id
						// literal opens the chat profile. For example, "10800619_x" splits to
						// "10800619" and passes, while any other prefix only prints a console
						// line.
						if (detailVo.getJid().split("_")[0].equals("10800619")) {
							it = new Intent(this,XfPersonDetail.class);
							it.putExtra("jid", detailVo.getJid());
							startActivity(it);
						}else{
							System.out.println("appid不同，不允许点击查看");
						}
					}
				}
				break;
			case R.id.ll_phone://拨打电话
				if (detailVo == null) {
					break;
				}
				// ACTION_DIAL opens the dialer with the number filled in; nothing is dialled until
				// the user confirms.
				it = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+detailVo.getPhone()));
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(it);
				break;
			//popup menu
			case R.id.pop_exit_system://取消
				myMenu.dismiss();
				break;
			case R.id.pop_change_pwd://分享
				if (detailVo == null) {
					break;
				}
				it = new Intent(this, ShareAct.class);
				Bundle data = new Bundle();
				// The share text is the quoted title followed by the app intro string inside
				// double angle brackets.
				data.putString("content", "\""+detailVo.getTitle() + "\" <<" + getString(R.string.share_appIntro)+">> ");

				// Example: a url ending in "?id=5" with isDelete "1" becomes
				// "?id=5&type=3&isDelete=1". With isDelete null or "0", only "&type=3" is added,
				// because "1".equals treats null as not equal.
				data.putString("targetUrl", detailVo.getUrl()+"&type=3"+(("1".equals(isDelete))?"&isDelete=1":""));

				data.putString("imgpath", "");
				it.putExtras(data);
				startActivity(it);
				break;
			case R.id.pop_change_account://举报
				// Report does not call reportInfo. It opens TEdit with operateType 1, isInfo "1"
				// and the item id.
				it = new Intent(this,TEdit.class);
				it.putExtra("operateType", 1);
				it.putExtra("isInfo", "1");
				it.putExtra("infoReleaseId", infoReleaseId);
				startActivity(it);
				break;

			default:
				break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is cleared and destroyed only if initWidget bound it.
		if(mWebView != null){
			mWebView.clearCache(true);
			mWebView.destroy();
		}
	}
}
