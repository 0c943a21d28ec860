/*
 * Base activity for pages: a lazily built current-user object, toast and dialog helpers,
 * screen-size setup into global constants, and a uniform check of web-service replies. Static
 * accessors expose the protected context and loading dialog to helper classes that hold only a
 * BaseAct.
 */
package cn.cyrenia.vertify.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.Map;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import unnamed.BaseActDialogListener;

/**
 * 页面基类：当前用户、提示、加载对话框与请求结果检查
 */
public class BaseAct extends FragmentActivity {

	protected Context mContext;
	protected Dialog loadDialog;

	private ClientPersionInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext stays null until this line runs in onCreate.
		mContext = this;
	}

	/**
	 * 初始化屏幕尺寸信息，保存到全局变量中
	 */
	protected void initBaseDesplaySize() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		YYGYContants.screenHeight = dm.heightPixels;
		YYGYContants.screenWidth = dm.widthPixels;
		// Must run before any layout that multiplies design sizes by scaleUnite, such as FreeAct
		// modules; until then those sizes use whatever value was set earlier.
		YYGYContants.scaleUnite = ClientInitInfoHelpler.getScaleFloat(YYGYContants.screenWidth);
		YYGYContants.dpi = dm.densityDpi;
		YYGYContants.dpiScaleUnite = ClientInitInfoHelpler.getScaleDipFloat(YYGYContants.dpi);
	}

	/** 当前登录用户 */
	public ClientPersionInfo getInfo() {
		// Built on first call and reused by every later call.
		if (info == null) {
			info = new ClientPersionInfo(this);
		}
		return info;
	}

	public String map2Json(Map<String, Object> map) {
		return PublicUtil.map2Json(map);
	}

	public void initToast(String msg) {
		initToast(msg, Toast.LENGTH_SHORT);
	}

	/** msg为null时不弹 */
	public void initToast(String msg, int time) {
		if (msg != null) {
			Toast.makeText(this, msg, time).show();
		}
	}

	public void initToast(int msgRes, int time) {
		Toast.makeText(this, msgRes, time).show();
	}

	public Dialog createLoadingDialog(int msgRes) {
		return HQCHApplication.createLoadingDialog(this, msgRes);
	}

	/** 确认对话框，取消按钮只关闭对话框 */
	protected void createMsgDialog(String title, String msg, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", okListener)
				.setNegativeButton("取消", new BaseActDialogListener(this)).show();
	}

	/**
	 * 检查请求结果（retFlag为"1"成功）并提示：网络错误或解析失败提示errMsg，
	 * 失败提示retMsg，成功提示okMsg（为null时提示retMsg）
	 */
	protected boolean checkResult(String result, String errMsg, String okMsg) {
		// Example: reply {"retFlag":"1","retMsg":"ok"} with okMsg null toasts "ok" and returns
		// true; retFlag "0" toasts retMsg for the long duration and returns false; text that is
		// not JSON, or lacks retFlag, lands in the catch and toasts errMsg.
		if (WebServiceRequest.WEB_ERROR.equals(result)) {
			initToast(errMsg, Toast.LENGTH_SHORT);
			return false;
		}
		try {
			JSONObject json = new JSONObject(result);
			if ("1".equals(json.getString("retFlag"))) {
				// optString falls back to null, so a reply without retMsg shows no toast, because
				// initToast ignores null.
				initToast(okMsg == null ? json.optString("retMsg", null) : okMsg, Toast.LENGTH_SHORT);
				return true;
			}
			initToast(json.optString("retMsg", null), Toast.LENGTH_LONG);
		} catch (Exception e) {
			initToast(errMsg, Toast.LENGTH_SHORT);
		}
		return false;
	}

	/**
	 * These static bridges let outside helpers reach members that are protected or instance-bound.
	 */
	public static boolean checkResult(BaseAct act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static Dialog getLoadDialog(BaseAct act) {
		return act.loadDialog;
	}

	public static Context getContext(BaseAct act) {
		return act.mContext;
	}
}
