/*
 * Turns text values from configuration into view styling. Colours go through convertColor, and
 * sizes go through str2int and the scale factor in YYGYContants. Backgrounds go through
 * getBgDrawable, which chooses by type between a colour drawable and a bitmap loaded from the
 * resource directory. Most setters leave the view unchanged when the value is empty or the
 * drawable cannot be built, but setTextColorAlpha and setDevider always apply. The remaining
 * methods are small helpers for installed packages, network state, image sizes and date text.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;

/**
 * 按配置设置样式：颜色为16进制文本（带不带#均可），图片为资源目录下的文件名，
 * 背景类型 "1"颜色 "2"图片 "0"无，尺寸按设计宽度缩放
 */
public class FunctionPublic {

	/** 颜色文本转颜色值，无效时为透明 */
	public static int convertColor(String color) {
		if (StringUtil.isNull(color)) {
			return Color.TRANSPARENT;
		}
		color = color.trim();
		try {
			// A missing # is added, so "F85F4F" becomes "#F85F4F"; parseColor throws on bad text,
			// and that is turned into transparent.
			return Color.parseColor(color.startsWith("#") ? color : "#" + color);
		} catch (IllegalArgumentException e) {
			return Color.TRANSPARENT;
		}
	}

	public static void setTextColor(TextView textView, String color) {
		if (StringUtil.isNotNull(color)) {
			textView.setTextColor(convertColor(color));
		}
	}

	/** alpha为0-255 */
	public static void setTextColorAlpha(TextView textView, String color, int alpha) {
		int value = convertColor(color);
		// Keeps only the colour's RGB, so an empty or invalid colour gives black at the given
		// alpha, because transparent has RGB 0.
		textView.setTextColor(Color.argb(alpha, Color.red(value), Color.green(value), Color.blue(value)));
	}

	public static void setBackgroundColor(String color, View view) {
		if (StringUtil.isNotNull(color)) {
			view.setBackgroundColor(convertColor(color));
		}
	}

	/** 文本转整数，无效时为0 */
	public static int str2int(String str) {
		if (StringUtil.isNull(str)) {
			return 0;
		}
		try {
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			try {
				// Falls back to a decimal parse and truncates: "12.7" gives 12, and "abc" gives 0.
				return (int) Double.parseDouble(str.trim());
			} catch (NumberFormatException e2) {
				return 0;
			}
		}
	}

	public static String str2intText(String str) {
		return String.valueOf(str2int(str));
	}

	/** 设计尺寸转屏幕像素 */
	public static float scaleNumber(int value) {
		// scaleUnite converts a design-width size into screen pixels; the result stays a float
		// until getConvertValue truncates it.
		return value * YYGYContants.scaleUnite;
	}

	public static float scaleNumber(String value) {
		return scaleNumber(str2int(value));
	}

	public static int getConvertValue(int value) {
		return (int) scaleNumber(value);
	}

	public static int getConvertValue(String value) {
		return (int) scaleNumber(value);
	}

	/** 字号、颜色、是否粗体（"1"） */
	public static void setTextStyle(TextView textView, String size, String color, String bold) {
		if (StringUtil.isNotNull(size)) {
			// The unit is raw pixels, because scaleNumber already returns pixels.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleNumber(size));
		}
		setTextColor(textView, color);
		// Any value other than "1", including null, resets the typeface to normal.
		textView.setTypeface(null, "1".equals(bold) ? Typeface.BOLD : Typeface.NORMAL);
	}

	public static void setTextStyle(TextView textView, String text, String size, String color, String bold) {
		textView.setText(text);
		setTextStyle(textView, size, color, bold);
	}

	public static void setBtnStyle(TextView textView, String size, String color, String bold) {
		setTextStyle(textView, size, color, bold);
	}

	/** 资源目录下的图片，读不到时为null */
	private static Drawable getPicDrawable(String pic) {
		if (StringUtil.isNull(pic) || HQCHApplication.instance == null) {
			return null;
		}
		File file = new File(pic);
		// Relative names are resolved under the application's resource directory, and absolute
		// paths are used as given.
		if (!file.isAbsolute()) {
			file = new File(HQCHApplication.instance.getResourceDir(), pic);
		}
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		// decodeFile returns null for a missing or unreadable file, and callers treat that as no
		// image.
		return bitmap == null ? null : new BitmapDrawable(HQCHApplication.instance.getResources(), bitmap);
	}

	private static Drawable getBgDrawable(String type, String pic, String color) {
		// Type "1" needs a colour and type "2" needs a picture; any other type, or type "1" with
		// an empty colour, gives null.
		if ("1".equals(type) && StringUtil.isNotNull(color)) {
			return new ColorDrawable(convertColor(color));
		} else if ("2".equals(type)) {
			return getPicDrawable(pic);
		}
		return null;
	}

	public static void setBackground(View view, String type, String pic, String color) {
		Drawable drawable = getBgDrawable(type, pic, color);
		if (drawable != null) {
			// When no drawable can be built, the current background is kept.
			view.setBackgroundDrawable(drawable);
		}
	}

	/** alpha为百分比 */
	public static void setBackground(View view, String type, String pic, String color, String alpha) {
		setBackground(view, type, pic, color);
		if (view.getBackground() != null && StringUtil.isNotNull(alpha)) {
			// Converts a percentage to 0-255 with integer maths: "50" gives 50*255/100 = 127.
			view.getBackground().setAlpha(str2int(alpha) * 255 / 100);
		}
	}

	public static void setBackground(String pic, ImageView imageView) {
		Drawable drawable = getPicDrawable(pic);
		if (drawable != null) {
			imageView.setBackgroundDrawable(drawable);
		}
	}

	/** 背景带按下效果 */
	public static void setBackgroundWithSel(View view, String type, String pic, String color) {
		Drawable normal = getBgDrawable(type, pic, color);
		if (normal == null) {
			return;
		}
		// A second drawable is built so that the colour filter changes only the pressed state and
		// leaves the normal one alone.
		Drawable pressed = getBgDrawable(type, pic, color);
		pressed.setColorFilter(new ColorMatrixColorFilter(YYGYContants.mFloatSel));
		StateListDrawable drawable = new StateListDrawable();
		// The pressed state must be added first, because StateListDrawable uses the first matching
		// entry and the empty set matches every state.
		drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
		drawable.addState(new int[]{}, normal);
		view.setBackgroundDrawable(drawable);
	}

	public static void setSelBack(View view, int resId) {
		view.setBackgroundResource(resId);
	}

	public static void setImageDrawable(String pic, ImageView imageView) {
		Drawable drawable = getPicDrawable(pic);
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}

	/** 列表分隔线，类型"0"为无 */
	public static void setDevider(ListView listView, String type, String pic, String color, String height) {
		Drawable drawable = getBgDrawable(type, pic, color);
		listView.setDivider(drawable);
		// No drawable means no divider and a height of 0; otherwise the scaled height is at least
		// 1 px.
		listView.setDividerHeight(drawable == null ? 0 : Math.max(getConvertValue(height), 1));
	}

	/** 是否安装了应用 */
	public static boolean checkPackage(String packageName, Context context) {
		try {
			// Flags 0 asks only for basic package info; NameNotFoundException means the package is
			// not installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isNetUseable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Having no connectivity service and having no active network both count as unusable.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 图片文件的宽高，读不到时为0 */
	public static int[] getBmpWidhtHeight(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded, so no memory is allocated for the bitmap.
		options.inJustDecodeBounds = true;
		if (path != null) {
			BitmapFactory.decodeFile(path, options);
		}
		// outWidth and outHeight stay -1 when decoding fails or the path is null, and they are
		// raised to 0.
		return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
	}

	public static Date StringToDate(String date, String format) throws ParseException {
		// Throws ParseException when the text does not match the format.
		return new SimpleDateFormat(format, Locale.CHINA).parse(date);
	}

	public static String DateToString(Date date, String format) {
		return new SimpleDateFormat(format, Locale.CHINA).format(date);
	}
}
