/*
 * Builds the personal settings screen. All six tappable ids share one click switch. The profile,
 * account-safety and nickname rows go through startLogged, so a guest is sent to login instead.
 * onCreate also starts a background thread that measures the cache. Clearing the cache and logging
 * out each open a two-button dialog, and the OK listener receives this activity. The static
 * accessors at the end give code outside the instance the handler, the cache-size view, the
 * context and the toast helper.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.BaseAct;

import unnamed.CacheSizeThread;
import unnamed.SetInfoClearCacheListener;
import unnamed.SetInfoHandler;
import unnamed.SetInfoLogoutListener;

/**
 * 个人设置：个人资料、账号与安全、修改昵称、清除缓存、退出登录
 */
public class SetInfo extends BaseAct implements View.OnClickListener {
	public double cacheSize;//缓存大小
	private TextView tv_cacheSize;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_info);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.setinfo_rel_top));
		tv_cacheSize = (TextView) findViewById(R.id.setinfo_tv_cachesize);
		// One loop registers this activity for all six ids. Each id must exist in set_info, or
		// findViewById returns null and setOnClickListener throws.
		for (int id : new int[]{R.id.setinfo_btn_back, R.id.setinfo_ll_info, R.id.setinfo_ll_safe,
				R.id.setinfo_ll_nickname, R.id.setinfo_ll_cache, R.id.setinfo_btn_logout}) {
			findViewById(id).setOnClickListener(this);
		}
		// The handler is assigned before the cache thread starts, so getHandler returns null only
		// if it is called before this line.
		handler = new SetInfoHandler(this);
		new CacheSizeThread(this, null).start();
	}

	@Override
	protected void onResume() {
		// The logout button's visibility is recomputed on every resume, not once in onCreate. This
		// way a login or logout done on another screen shows here on return.
		super.onResume();
		//未登录时不显示退出
		findViewById(R.id.setinfo_btn_logout).setVisibility(getInfo().getUserId() == null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setinfo_btn_back:
			finish();
			break;
		case R.id.setinfo_ll_info:
			startLogged(PersonInfo.class);
			break;
		case R.id.setinfo_ll_safe:
			startLogged(AccountSafeSetting.class);
			break;
		case R.id.setinfo_ll_nickname:
			startLogged(FixNickName.class);
			break;
		case R.id.setinfo_ll_cache:
			// Nothing is cleared at this point. The work happens only if OK is pressed, inside the
			// listener that holds this activity.
			new DialogTwoBtn.Builder(this).setTitle(getString(R.string.clear_cache)).setMessage(getString(R.string.sure_clear_cache))
					.setPositiveButton(R.string.dialog_ok, new SetInfoClearCacheListener(this))
					.setNegativeButton(R.string.dialog_cancel, null).create().show();
			break;
		case R.id.setinfo_btn_logout:
			new DialogTwoBtn.Builder(this).setTitle(getString(R.string.exit)).setMessage(getString(R.string.logout_current_user))
					.setPositiveButton(R.string.dialog_ok, new SetInfoLogoutListener(this))
					.setNegativeButton(R.string.dialog_cancel, null).create().show();
			break;
		}
	}

	/**
	 * 需要登录的界面，未登录时先去登录
	 */
	private void startLogged(Class<?> cls) {
		// A null user id is the only test for being logged out. The requested screen is not passed
		// to the login screen.
		if (getInfo().getUserId() == null) {
			startActivity(new Intent(this, YYGYContants.getLoginClass()));
		} else {
			startActivity(new Intent(this, cls));
		}
	}

	public static Handler getHandler(SetInfo act) {
		return act.handler;
	}

	public static TextView getCacheSizeText(SetInfo act) {
		return act.tv_cacheSize;
	}

	public static Context getContext(SetInfo act) {
		return act.mContext;
	}

	/**
	 * Both toast wrappers call the same initToast and differ only in name.
	 */
	public static void showClearingToast(SetInfo act, String msg, int time) {
		act.initToast(msg, time);
	}

	public static void showLogoutToast(SetInfo act, String msg, int time) {
		act.initToast(msg, time);
	}
}
