/*
 * Forces the layout to be square: measurement reuses the width spec for the height, so the
 * children are laid out in a box as tall as it is wide.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 高度等于宽度的RelativeLayout
 */
public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing widthMeasureSpec twice makes the parent's width limits apply to the height as
		// well, so the measured height follows the width rather than the height the parent offers.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
