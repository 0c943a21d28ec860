/*
 * Gives a view a pressed look: on touch down it applies the shared colour matrix from YYGYContants
 * to the view's background, and on release or cancel it removes it. All views share one listener
 * instance.
 */
package cn.cyrenia.mcd.util;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;

/**
 * 按钮按下时背景变亮，松开恢复
 */
public class ButtonColorFilter {

	private static final View.OnTouchListener TOUCH_LISTENER = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setPressed(v, true);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setPressed(v, false);
				break;
			default:
				break;
			}
			// Returning false leaves the event unconsumed, so the view still handles it and its
			// click listeners keep working.
			return false;
		}
	};

	private static void setPressed(View v, boolean pressed) {
		Drawable background = v.getBackground();
		// A view without a background gets no effect.
		if (background == null) {
			return;
		}
		if (pressed) {
			background.setColorFilter(new ColorMatrixColorFilter(YYGYContants.mFloatSel));
		} else {
			background.clearColorFilter();
		}
	}

	public static void setButtonFocusChanged(View view) {
		// Replaces any touch listener already set on the view.
		view.setOnTouchListener(TOUCH_LISTENER);
	}
}
