package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 联系人右侧的 A-Z、# 索引条：按住时回报当前字母，松开时隐藏提示
 */
public class MySlideView extends View {

	public interface onTouchListener {
		void showTextView(String text, boolean isHide);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private onTouchListener listener;

	public MySlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF666666);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	public void setListener(onTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility != VISIBLE && listener != null)
			listener.showTextView("", true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++)
			canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 1) - h / 4, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listener == null || getHeight() == 0)
			return false;
		int i = (int) (event.getY() / getHeight() * LETTERS.length);
		i = Math.max(0, Math.min(LETTERS.length - 1, i));
		boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
		listener.showTextView(LETTERS[i], up);
		return true;
	}
}
