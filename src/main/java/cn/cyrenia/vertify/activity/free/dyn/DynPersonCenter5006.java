/*
 * Shows a personal-center block: the user's name or a login prompt, an unread-message count, and a
 * settings popup for clearing the image cache and logging out. showUser reads the login state from
 * ClientPersionInfo. getCount is called from initData, onResume and onRefresh and posts a request
 * whose response goes to CountMessageHandler with code GET_COUNT. onClick routes every tap: the
 * name, message and topic entries open a screen or the login page, and the popup buttons clear the
 * cache, log out or close the popup. Those buttons are set on this view only through the static
 * setters.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn5006Vo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.activity.persion.PersionMyTieBa;
import cn.cyrenia.vertify.activity.persion.PersonInfo2;
import cn.cyrenia.vertify.activity.persion.PersonMsgCenterAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.CenterPopupWindow;
import unnamed.CountMessageHandler;

/**
 * 个人中心（旧，5006）：登录状态、未读消息数，设置弹窗（清除缓存、退出登录）
 */
public class DynPersonCenter5006 extends LinearLayout implements ISelfViewDyn, View.OnClickListener {

	private static final int GET_COUNT = 6;// 未读消息数

	private Context context;
	private Dyn5006Vo itemVo;
	private ClientPersionInfo info;
	private TextView tv_name;
	private TextView tv_count;
	private TextView tv_more;
	/**
	 * A new popup is built on each tap of tv_more; the exit and cancel branches dismiss the most
	 * recent one.
	 */
	private CenterPopupWindow popupWindow;
	/**
	 * cacheSizeText and the three buttons are set only through the static setters. Until then they
	 * are null, and onClick's comparisons against them never match.
	 */
	private TextView cacheSizeText;
	private Button cacheButton;
	private Button exitButton;
	private Button cancelButton;
	private CountMessageHandler handler;

	public DynPersonCenter5006(Context context, Dyn5006Vo itemVo, ElasticScrollView parentScroll, FreeAct act) {
		super(context);
		this.context = context;
		this.itemVo = itemVo;
		this.info = new ClientPersionInfo(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.dyn_personcenter_5006, this, true);
		tv_name = (TextView) findViewById(R.id.dyn5006_tv_name);
		tv_count = (TextView) findViewById(R.id.dyn5006_tv_count);
		tv_more = (TextView) findViewById(R.id.dyn5006_tv_more);
		tv_name.setOnClickListener(this);
		tv_more.setOnClickListener(this);
		findViewById(R.id.dyn5006_rel_msg).setOnClickListener(this);
		findViewById(R.id.dyn5006_tv_mytopic).setOnClickListener(this);
		// The topic entry is shown only when HQCHApplication.haveTieba is "1".
		findViewById(R.id.dyn5006_tv_mytopic).setVisibility("1".equals(HQCHApplication.haveTieba) ? View.VISIBLE : View.GONE);
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
		handler = new CountMessageHandler(this, null);
		// Fills in the name at once; the unread count is fetched later by initData, onResume or
		// onRefresh.
		showUser();
	}

	private void showUser() {
		// A null user id means logged out: show the login prompt and hide the count.
		if (info.getUserId() == null) {
			tv_name.setText(R.string.dyn5006_login);
			tv_count.setVisibility(View.GONE);
		} else {
			// Uses the nickname when there is one, otherwise the user id.
			tv_name.setText(info.getUserNikeName() == null ? info.getUserId() : info.getUserNikeName());
		}
	}

	/**
	 * 取未读消息数（需登录）
	 */
	private void getCount() {
		// When logged out, no request is sent and the count view is left as it is.
		if (info.getUserId() == null) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberId", info.getUserId());
		// Without a recorded last push time, readTime is sent as an empty string.
		map.put("readTime", info.getLastPushMsgTime() == null ? "" : info.getLastPushMsgTime());
		map.put("currPage", 1);
		map.put("pageSize", 1);
		WebServicePool pool = new WebServicePool(GET_COUNT, handler, "json", PublicUtil.map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_MEMBER, "getMyMsg");
		pool.doRequest(pool);
	}

	private String cacheDir() {
		return HQCHApplication.baseImgCachePath;
	}

	@Override
	public void onClick(View v) {
		if (v == tv_name || v.getId() == R.id.dyn5006_rel_msg || v.getId() == R.id.dyn5006_tv_mytopic) {
			// 未登录先登录；已登录：昵称进个人资料，消息进消息中心，帖子进我的帖子
			Class<?> cls = v == tv_name ? PersonInfo2.class : v.getId() == R.id.dyn5006_rel_msg ? PersonMsgCenterAct.class : PersionMyTieBa.class;
			context.startActivity(new Intent(context, info.getUserId() == null ? YYGYContants.getLoginClass() : cls));
		} else if (v == tv_more) {
			// The cache size is measured from the image cache directory each time the popup opens.
			popupWindow = new CenterPopupWindow(this, context, PublicUtil.formatSizeStr(PublicUtil.calculateFileSize(cacheDir())));
			popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
		} else if (v == cacheButton) {
			PublicUtil.deleteFiles(cacheDir());
			// Measures again after deleting, so the popup shows what remains.
			cacheSizeText.setText(PublicUtil.formatSizeStr(PublicUtil.calculateFileSize(cacheDir())));
		} else if (v == exitButton) {
			info.LoginOff();
			// Running showUser again switches the name back to the login prompt and hides the
			// count.
			showUser();
			popupWindow.dismiss();
		} else if (v == cancelButton) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void init() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
		// Login state can change on another screen, so the name and count are reloaded on every
		// resume.
		showUser();
		getCount();
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}

	@Override
	public void initData() {
		getCount();
	}

	@Override
	public boolean isCache() {
		return false;
	}

	@Override
	public void onRefresh() {
		showUser();
		getCount();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void setLoadendListener(ILoadDataEndListener loadendListener) {
	}

	public static TextView getCacheSizeText(DynPersonCenter5006 center) {
		return center.cacheSizeText;
	}

	public static void setCacheSizeText(DynPersonCenter5006 center, TextView view) {
		center.cacheSizeText = view;
	}

	public static Button getCacheButton(DynPersonCenter5006 center) {
		return center.cacheButton;
	}

	public static void setCacheButton(DynPersonCenter5006 center, Button button) {
		center.cacheButton = button;
	}

	public static Button getExitButton(DynPersonCenter5006 center) {
		return center.exitButton;
	}

	public static void setExitButton(DynPersonCenter5006 center, Button button) {
		center.exitButton = button;
	}

	public static Button getCancelButton(DynPersonCenter5006 center) {
		return center.cancelButton;
	}

	public static void setCancelButton(DynPersonCenter5006 center, Button button) {
		center.cancelButton = button;
	}

	public static TextView getCountText(DynPersonCenter5006 center) {
		return center.tv_count;
	}
}
