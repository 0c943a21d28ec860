/*
 * Static helpers for unit conversion, logging, regular-expression input checks, MD5, file-size
 * totals and formatting, popup placement and a loading dialog. The AES, delete and date helpers
 * hand off to other utilities, so each method stands alone and needs no call order.
 */
package cn.cyrenia.mcd.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Map;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * 公共工具
 */
public class PublicUtil {

	public static int dip2px(float dip) {
		// Uses the system display density and adds 0.5 before truncating, which rounds: 16 dip at
		// density 1.5 gives 24.5, so 24 px.
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static String map2Json(Map<String, Object> map) {
		return new Gson().toJson(map);
	}

	public static void out(String msg) {
		Log.i("yygy", msg);
	}

	/** 清除页面阅读权限 */
	public static void clearPowerLevel() {
		// The shared static map is cleared in place rather than replaced, so every holder of that
		// map sees it empty.
		YYGYContants.POWER_LEVEL_MAP.clear();
	}

	/** 销毁ActivityGroup中的页面 */
	public static void destroyAct(String id, LocalActivityManager manager) {
		if (id != null) {
			manager.destroyActivity(id, true);
		}
	}

	public static void closeKeyBoard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 32位小写MD5 */
	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff makes each byte non-negative, so %02x prints exactly two hex
				// digits; the 16 digest bytes give 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 用户名是手机号时隐藏中间四位 */
	public static String getShieldString(String name) {
		// Only an 11-digit string starting with 1 is masked; anything else, including null, comes
		// back unchanged.
		if (name != null && name.matches("1\\d{10}")) {
			return StringUtil.stringReplaceWithStar(name);
		}
		return name;
	}

	/** 联系电话：手机或固话 */
	public static boolean chekPhone(String phone) {
		// After trimming, the whole string must be one of three forms: an 11-digit number starting
		// with 1; 0 plus two or three digits, an optional dash and 7 or 8 digits; or a bare 7 or 8
		// digit number. For example, 010-12345678 and 12345678 both pass.
		return phone != null && phone.trim().matches("(1\\d{10})|(0\\d{2,3}-?\\d{7,8})|(\\d{7,8})");
	}

	public static boolean checkMobilePhoneNew(String phone) {
		// Stricter than chekPhone: the second digit must be 3 to 9, and the input is not trimmed,
		// so a trailing space fails.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	/** 昵称只能是汉字、字母、数字 */
	public static boolean checkNickName(String name) {
		// The range 4e00 to 9fa5 is the common CJK ideograph block; spaces, underscores and the
		// empty string all fail.
		return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9]+");
	}

	/** 弹出在anchor下方；7.0起高度要限制在anchor以下，否则会盖住整个屏幕 */
	public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
		if (Build.VERSION.SDK_INT >= 24) {
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			// The height is the screen height minus the anchor's bottom edge on screen, so the
			// popup ends at the bottom of the display.
			popupWindow.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
		}
		popupWindow.showAsDropDown(anchor, xoff, yoff);
	}

	/** 请求的校验码：当前时间的AES密文，没有密钥时为空串 */
	public static String getAESCode() {
		String code = JavaAESCryptor.encrypt2Str(String.valueOf(System.currentTimeMillis()));
		// An empty string instead of null lets callers append the code to a request without a null
		// check.
		return code == null ? "" : code;
	}

	/** 解密AES密文 */
	public static String getAESCodes(String encrypted) {
		return JavaAESCryptor.decrypt2Str(encrypted);
	}

	public static String getFormatTime() {
		return DateUtil.getCurDateStr();
	}

	/** 目录下所有文件的字节数 */
	public static double calculateFileSize(String path) {
		File file = new File(path);
		if (file.isFile()) {
			// A plain file returns its own length, and a directory sums its children recursively.
			// A missing path lists as null and counts as 0.
			return file.length();
		}
		double size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				size += calculateFileSize(child.getAbsolutePath());
			}
		}
		return size;
	}

	public static String formatSizeStr(double size) {
		DecimalFormat format = new DecimalFormat("0.00");
		// The thresholds are binary: 1536 gives 1.50KB and 3145728 gives 3.00MB. Anything from 1
		// MB up stays in MB.
		if (size < 1024) {
			return format.format(size) + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024) + "KB";
		}
		return format.format(size / 1024 / 1024) + "MB";
	}

	/** 删除目录下所有文件 */
	public static void deleteFiles(String path) {
		SDFileUtils.clearFoldeFile(path);
	}

	/** 加载中对话框 */
	public static Dialog createLoadingDialog(String msg, Context context) {
		Dialog dialog = new Dialog(context);
		// The no-title feature must be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		int padding = dip2px(16);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(msg);
		text.setPadding(padding, 0, 0, 0);
		layout.addView(text);
		dialog.setContentView(layout);
		// Only outside touches are blocked; the back key can still cancel the dialog.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
