/*
 * News detail screen. It takes the list or search item from the intent, requests the full item
 * from the service and shows it as HTML in a WebView, along with the title, comment count and
 * favourite state. Replies go to MsgDetailHolder, which is built with this activity. The static
 * methods expose rendering (showDetail), favourite state (setCollection), reloading and fields to
 * such helpers. A share receiver is registered in onCreate and removed in onDestroy, and
 * favouriting and paid links first require a logged-in user.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.MsgDetailHolder;
import unnamed.MsgDetailPhotoRunnable;
import unnamed.MsgDetailReceiver;
import unnamed.MsgDetailWebViewClient;

/**
 * 资讯详情：正文、评论、收藏、分享。extra type为2时vo是DynMsgListReturnVo，为3时是搜索结果Dyn5007ReturnVo
 */
public class DynMsgDetail extends BaseAct implements View.OnClickListener {

	/**
	 * Request codes passed as what to the pool, so a single handler receives all four kinds of
	 * reply.
	 */
	private static final int GET_DETAIL = 1;// 加载详情
	private static final int REF_DETAIL = 2;// 静默刷新
	private static final int SAVE_FAV = 3;// 收藏
	private static final int DEL_FAV = 4;// 取消收藏

	/**
	 * Public field, and nothing in this class sets it.
	 */
	public boolean photoOpened = false;// 是否打开过大图
	private DynMsgListReturnVo msgVo;
	private LoadDataProgress load;
	private WebView webView;
	private TextView tv_title;
	private TextView tv_comment;
	private ImageView iv_fav;
	private MsgDetailHolder handler;
	private MsgDetailReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dyn_msg_detail);
		// Requires a bund bundle extra holding vo. Without it, getBundleExtra returns null and
		// this line throws.
		Serializable vo = getIntent().getBundleExtra("bund").getSerializable("vo");
		// A missing type defaults to 2, the DynMsgListReturnVo case; only 3 takes the
		// search-result path.
		if (getIntent().getIntExtra("type", 2) == 3) {
			// Only id and title are copied from the search result. showDetail later replaces msgVo
			// with the vo returned by the server.
			msgVo = new DynMsgListReturnVo();
			msgVo.setId(((Dyn5007ReturnVo) vo).getId());
			msgVo.setTitle(((Dyn5007ReturnVo) vo).getTitle());
		} else {
			msgVo = (DynMsgListReturnVo) vo;
		}
		handler = new MsgDetailHolder(this);
		tv_title = (TextView) findViewById(R.id.dyn_msg_detail_tv_title);
		tv_title.setText(msgVo.getTitle());
		load = (LoadDataProgress) findViewById(R.id.dyn_msg_detail_load);
		tv_comment = (TextView) findViewById(R.id.dyn_msg_detail_tv_comment);
		iv_fav = (ImageView) findViewById(R.id.dyn_msg_detail_iv_fav);
		findViewById(R.id.dyn_msg_detail_btn_back).setOnClickListener(this);
		findViewById(R.id.dyn_msg_detail_btn_share).setOnClickListener(this);
		tv_comment.setOnClickListener(this);
		iv_fav.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.dyn_msg_detail_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Page scripts call showImage through the name jsclick.
		webView.addJavascriptInterface(new JsClick(), "jsclick");
		webView.setWebViewClient(new MsgDetailWebViewClient(this));
		receiver = new MsgDetailReceiver(this);
		IntentFilter filter = new IntentFilter(YYGYContants.SHARE_ACTION_MSG);
		// From API 33 the receiver is registered as not exported, so it receives only this app's
		// broadcasts; earlier versions lack the flag.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		// The progress view is shown before the first request, which uses the id from the intent.
		load.show(R.string.loaddata, true, true, "255");
		loadDataWithId(this, GET_DETAIL, msgVo.getId());
	}

	/**
	 * 正文中的图片点击后打开大图
	 */
	public final class JsClick {
		@JavascriptInterface
		public void showImage(int position) {
			// JavaScript interface methods run off the UI thread, so the photo work is posted back
			// with runOnUiThread.
			runOnUiThread(new MsgDetailPhotoRunnable(DynMsgDetail.this, position));
		}
	}

	private void getDetail(int what, String id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("id", id);
		map.put("memberId", getInfo().getUserId());
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, "getNewsDetail");
		pool.doRequest(pool);
	}

	/**
	 * 收藏或取消收藏
	 */
	private void changeFav() {
		// When no user is logged in, the login screen is opened and no request is sent.
		if (getInfo().getUserId() == null) {
			startActivity(new Intent(this, YYGYContants.getLoginClass()));
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		// The stored flag decides the direction: "1" deletes using the key id, and any other value
		// saves using the key newsId. Nothing here changes the local flag; setCollection does
		// that.
		boolean isFav = "1".equals(msgVo.getIsCollection());
		if (isFav) {
			map.put("id", msgVo.getId());
		} else {
			map.put("newsId", msgVo.getId());
		}
		WebServicePool pool = new WebServicePool(isFav ? DEL_FAV : SAVE_FAV, handler, "json", map2Json(map),
				"http://ws.example", YYGYContants.DYN_SUBURL_MEMBER, isFav ? "deleteNewsFavorites" : "saveNewsFavorites");
		pool.doRequest(pool);
	}

	private void share() {
		Intent it = new Intent(this, ShareAct.class);
		Bundle bundle = new Bundle();
		bundle.putString("targetUrl", msgVo.getShareUrl());
		// For a title T, the share text is "\"T\" <<" + the yyg_405 string + ">> ".
		bundle.putString("content", "\"" + msgVo.getTitle() + "\" <<" + getString(R.string.yyg_405) + ">> ");
		bundle.putString("imgpath", msgVo.getPicUrl());
		it.putExtras(bundle);
		startActivity(it);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dyn_msg_detail_btn_back) {
			finish();
		} else if (id == R.id.dyn_msg_detail_tv_comment) {
			Intent intent = new Intent(this, DynSubComment.class);
			intent.putExtra("id", msgVo.getId());
			// Request code 2; onActivityResult reloads whatever code comes back.
			startActivityForResult(intent, 2);
		} else if (id == R.id.dyn_msg_detail_iv_fav) {
			changeFav();
		} else if (id == R.id.dyn_msg_detail_btn_share) {
			share();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The reload runs for every request and result code, including when the comment screen is
		// cancelled.
		super.onActivityResult(requestCode, resultCode, data);
		// 从评论页返回后刷新评论数
		loadData(this, REF_DETAIL);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * 显示返回的详情；无法解析时返回false
	 */
	public static boolean showDetail(DynMsgDetail d, String result) {
		DynMsgListReturnVo vo = JsonParserDyn.parseJson2Vo(result, DynMsgListReturnVo.class);
		// A reply without an id counts as a failure and leaves the shown content and msgVo
		// untouched.
		if (vo == null || vo.getId() == null) {
			return false;
		}
		// The server's vo replaces the one from the intent, so later favourite, share and reload
		// calls use its fields.
		d.msgVo = vo;
		d.tv_title.setText(vo.getTitle());
		d.tv_comment.setText(d.getString(R.string.dyn_msg_detail_comment, vo.getCommentCount()));
		setCollection(d, "1".equals(vo.getIsCollection()));
		String html = "<h3>" + vo.getTitle() + "</h3><p style=\"color:#999999\">" + vo.getCreateTime() + "　"
				+ d.getString(R.string.dyn_msg_detail_browse) + vo.getBrowseCount() + "</p>" + vo.getMainPara();
		// Using the CMS base URL lets relative image and link paths in the body resolve against
		// the server.
		d.webView.loadDataWithBaseURL(HQCHApplication.IP_CMS, html, "text/html", "utf-8", null);
		return true;
	}

	public static void setCollection(DynMsgDetail d, boolean isFav) {
		// Keeps msgVo's flag in step with the icon; changeFav reads this flag to choose between
		// save and delete.
		d.msgVo.setIsCollection(isFav ? "1" : "0");
		d.iv_fav.setImageResource(isFav ? R.drawable.uikit_bottombar_fav_on : R.drawable.uikit_bottombar_fav_off);
	}

	public static Context getContext(DynMsgDetail d) {
		// mContext comes from BaseAct; getActivityContext returns the activity itself.
		return d.mContext;
	}

	public static DynMsgDetail getActivityContext(DynMsgDetail d) {
		return d;
	}

	public static DynMsgListReturnVo getMsgVo(DynMsgDetail d) {
		return d.msgVo;
	}

	public static LoadDataProgress getLoad(DynMsgDetail d) {
		return d.load;
	}

	public static void loadData(DynMsgDetail d, int what) {
		d.getDetail(what, d.msgVo.getId());
	}

	public static void loadDataWithId(DynMsgDetail d, int what, String id) {
		d.getDetail(what, id);
	}

	/**
	 * 收费内容的链接需要登录，未登录时转到登录页
	 */
	public static boolean isPayable(DynMsgDetail d) {
		// Same login gate as changeFav: it returns false after opening the login screen, and true
		// when a user id exists.
		if (d.getInfo().getUserId() == null) {
			d.startActivity(new Intent(d, YYGYContants.getLoginClass()));
			return false;
		}
		return true;
	}
}
