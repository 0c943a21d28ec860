/*
 * Share screen that sends the content and targetUrl from the launching intent's extras to WeChat
 * chats or moments, or passes them on to the QZone and Weibo share screens, and credits points to
 * a logged-in user once a share goes through. A WeChat share counts as done when sendReq returns
 * true. A QZone or Weibo share counts when the child screen comes back with result code 1 under
 * REQ_SHARE. The mini-program button first asks the server for mini-program info. Replies to both
 * server calls are delivered to the ShareActHandler built here with this activity, and the static
 * helpers at the bottom act on a given instance.
 */
package cn.cyrenia.vertify.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.ShareActHandler;

/**
 * 分享：微信好友、朋友圈、QQ空间、新浪微博、小程序。分享内容为 content、targetUrl、imgpath，
 * 登录用户分享后增加积分
 */
public class ShareAct extends BaseAct implements View.OnClickListener {
	/**
	 * Message codes that tell the two server replies apart: WHAT_POINTS for the points credit,
	 * WHAT_MINIAPP for the mini-program info.
	 */
	private final int WHAT_POINTS = 1;
	private final int WHAT_MINIAPP = 2;
	/**
	 * Request code for the QZone and Weibo screens; onActivityResult credits points only for this
	 * code together with result 1.
	 */
	private final int REQ_SHARE = 1;

	private Bundle shareData;
	private IWXAPI api;
	private ShareActHandler handler;
	private View btn_miniApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_act);
		// Missing extras become an empty Bundle, so later getString calls return null rather than
		// failing on a null Bundle.
		shareData = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		// The WeChat API object is always created here; shareToWeixin checks the configured app id
		// before each send.
		api = WXAPIFactory.createWXAPI(this, Main.clientBaseVo.getWeixinAppID(), true);
		handler = new ShareActHandler(this, null);
		btn_miniApp = findViewById(R.id.share_btn_miniapp);
		// The mini-program button is shown only when HQCHApplication.haveMiniApp is exactly "1";
		// any other value, null included, hides it.
		btn_miniApp.setVisibility("1".equals(HQCHApplication.haveMiniApp) ? View.VISIBLE : View.GONE);
		// One listener serves all six buttons, and onClick dispatches on the view id.
		for (int id : new int[]{R.id.share_btn_wxfriend, R.id.share_btn_wxcircle, R.id.share_btn_qzone,
				R.id.share_btn_sina, R.id.share_btn_miniapp, R.id.share_btn_cancel}) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_btn_wxfriend:
			shareToWeixin(SendMessageToWX.Req.WXSceneSession);
			break;
		case R.id.share_btn_wxcircle:
			shareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
			break;
		case R.id.share_btn_qzone:
			// When StringUtil.isNull judges the QZone app id unset, the feature is off and only a
			// toast is shown.
			if (StringUtil.isNull(Main.clientBaseVo.getQzoneAppID())) {
				initToast("该app暂不支持此功能");
			} else {
				// Extras are forwarded unchanged, and the outcome comes back under REQ_SHARE.
				startActivityForResult(new Intent(this, QzoneShareAct.class).putExtras(shareData), REQ_SHARE);
			}
			break;
		case R.id.share_btn_sina:
			if (StringUtil.isNull(Main.clientBaseVo.getSinaAppKey())) {
				initToast("该app暂不支持此功能");
			} else {
				startActivityForResult(new Intent(this, SinaShareAct.class).putExtras(shareData), REQ_SHARE);
			}
			break;
		case R.id.share_btn_miniapp:
			// The mini-program is not launched here: the server is asked for its info using the
			// share URL, and the reply arrives under WHAT_MINIAPP.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("appId", "10800619");
			map.put("miniAppId", HQCHApplication.miniAppId);
			map.put("targetUrl", shareData.getString("targetUrl"));
			request(WHAT_MINIAPP, "getMiniAppInfo", map);
			break;
		case R.id.share_btn_cancel:
			finish();
			break;
		}
	}

	private void shareToWeixin(int scene) {
		if (StringUtil.isNull(Main.clientBaseVo.getWeixinAppID())) {
			initToast("该app暂不支持此功能");
			return;
		}
		// The shared item is a web page link to targetUrl, titled with the app name and described
		// by content.
		WXWebpageObject webpage = new WXWebpageObject(shareData.getString("targetUrl"));
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = getString(R.string.app_name);
		msg.description = shareData.getString("content");
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Prefixing the current time in milliseconds tags each request by its send time.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = scene;
		// Points are credited once sendReq reports that the request was handed to WeChat, not when
		// the user actually completes the share.
		if (api.sendReq(req))
			addPoints();
	}

	/**
	 * 登录用户分享后增加积分
	 */
	private void addPoints() {
		// Guests, who have no user id, get no points and no request is made.
		if (getInfo().getUserId() == null)
			return;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("memberId", getInfo().getUserId());
		map.put("targetUrl", shareData.getString("targetUrl"));
		request(WHAT_POINTS, "shareAddIntegral", map);
	}

	private void request(int what, String method, Map<String, Object> map) {
		// Every call goes to the member sub-URL with a JSON body built from the map, and its
		// result returns through handler tagged with what.
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.BUY_SUBURL_MEMBER, method);
		pool.doRequest(pool);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SinaShareAct sets result code 1 on success; any other code, a cancel included, credits
		// nothing.
		if (requestCode == REQ_SHARE && resultCode == 1)
			addPoints();
	}

	/**
	 * Launches the mini-program HQCHApplication.miniAppId at pageUrl through the given activity's
	 * api, and ignores the result of sendReq.
	 */
	public static void openMiniProgram(ShareAct act, String pageUrl) {
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = HQCHApplication.miniAppId;
		req.path = pageUrl;
		act.api.sendReq(req);
	}

	/**
	 * The mini-program button is enabled separately from the four share buttons; the cancel button
	 * is never touched.
	 */
	public static void setButtonsEnabled(ShareAct act, boolean miniAppEnabled, boolean shareEnabled) {
		act.btn_miniApp.setEnabled(miniAppEnabled);
		for (int id : new int[]{R.id.share_btn_wxfriend, R.id.share_btn_wxcircle, R.id.share_btn_qzone, R.id.share_btn_sina}) {
			act.findViewById(id).setEnabled(shareEnabled);
		}
	}

	/**
	 * Exposes initToast to code that holds a ShareAct.
	 */
	public static void showToast(ShareAct act, String msg) {
		act.initToast(msg);
	}

	/**
	 * Behaves exactly like showToast; error messages get no different display.
	 */
	public static void showErrorToast(ShareAct act, String msg) {
		act.initToast(msg);
	}
}
