/*
 * Draws a draggable floating badge that must already be added to wm with wmParams; onTouchEvent
 * moves it by updating those params while the finger moves. A touch that travels no more than 10
 * pixels counts as a tap and opens SpreadPersonCenter through performClick. setNum and
 * showHiddenNum control the count label in the top-right corner.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;

/**
 * 全民营销悬浮球：可拖动，点击进入推广中心，右上角显示消息数
 */
public class MyFloatView extends FrameLayout {

	private final WindowManager.LayoutParams wmParams;
	private final WindowManager wm;
	private final TextView numView;
	private float downX, downY;
	private int startX, startY;
	private boolean moved;

	public MyFloatView(Context context, WindowManager.LayoutParams wmParams, WindowManager wm) {
		super(context);
		this.wmParams = wmParams;
		this.wm = wm;
		TextView ball = new TextView(context);
		ball.setText("推广");
		ball.setGravity(Gravity.CENTER);
		ball.setTextColor(Color.WHITE);
		ball.setBackgroundColor(0xCCF85F4F);
		addView(ball, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		numView = new TextView(context);
		numView.setTextColor(Color.WHITE);
		numView.setBackgroundColor(Color.RED);
		numView.setVisibility(GONE);
		addView(numView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	public void setNum(String num) {
		numView.setText(num);
	}

	public void showHiddenNum(boolean show) {
		numView.setVisibility(show ? VISIBLE : GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			startX = wmParams.x;
			startY = wmParams.y;
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (event.getRawX() - downX), dy = (int) (event.getRawY() - downY);
			// The threshold adds both distances in pixels: a move of 6 right and 5 down (11)
			// starts a drag, and once a drag has started every later move follows the finger.
			if (moved || Math.abs(dx) + Math.abs(dy) > 10) {
				moved = true;
				wmParams.x = startX + dx;
				wmParams.y = startY + dy;
				wm.updateViewLayout(this, wmParams);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!moved) {
				performClick();
			}
			break;
		default:
			break;
		}
		// Always consumes the touch, so the later MOVE and UP events keep arriving.
		return true;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		// NEW_TASK lets the activity start even when the context is not an Activity.
		getContext().startActivity(new Intent(getContext(), SpreadPersonCenter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return true;
	}
}
