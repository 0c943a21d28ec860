/*
 * Text view with a round filled background, centred text and a fixed text colour; the styling is
 * set in the only constructor, so the view must be created with attributes, typically from XML.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形底的字母提示（联系人索引当前字母）
 */
public class CircleTextView extends TextView {

	public CircleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		GradientDrawable bg = new GradientDrawable();
		bg.setShape(GradientDrawable.OVAL);
		bg.setColor(0xAA000000);
		setBackground(bg);
		setGravity(Gravity.CENTER);
		setTextColor(0xFFFFFFFF);
	}
}
