/*
 * Shared settings and text helpers for the forum screens: the top bar color, the current forum id
 * that TMain stores, and builders for colored text that can optionally start with a small picture.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import cn.cyrenia.ckj10800619.HQCHApplication;

/**
 * 参团（贴吧）模块的公共参数与工具
 */
public class TBaseParam {

	/** 顶部栏背景色 */
	public static String TOPMENU_BGCOLOR = HQCHApplication.PERSIONCENTER_TOP_COLOR;
	/** 当前贴吧id */
	public static String TB_ID = "";

	/**
	 * 消息预览文字（表情为Unicode字符，原样显示），为color色
	 */
	public static CharSequence getSpanStr(Context context, String text, int color) {
		// Null text becomes an empty span, and the color covers the whole text; the context is not
		// used.
		SpannableString span = new SpannableString(text == null ? "" : text);
		span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * 文字前加一个标签图片（如新、热、荐）：图片宽width、高height（dp），文字为color色
	 */
	public static CharSequence getSpanStrStartPic(Context context, String text, int picRes, int color, int width, int height) {
		// Two leading spaces are added: the first is drawn as the picture and the second separates
		// it from the text.
		SpannableString span = new SpannableString("  " + (text == null ? "" : text));
		Drawable pic = context.getResources().getDrawable(picRes);
		float density = context.getResources().getDisplayMetrics().density;
		// Width and height are in dp and are scaled to pixels by density; for example, 16 dp at
		// density 2.0 gives 32 px.
		pic.setBounds(0, 0, (int) (width * density), (int) (height * density));
		span.setSpan(new ImageSpan(pic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The color starts at index 1, so it covers the spacer and the text but not the picture.
		span.setSpan(new ForegroundColorSpan(color), 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}
}
