package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间条：低、高两个进度(0-100)，拖动时回调
 */
public class SeekRangeBar extends View {

	/** 拖动的回调，按需实现其中的方法 */
	public interface OnSeekBarChangeListener {
		/** 开始拖动：value为被按下滑块的进度，isLow为是否低位滑块 */
		default void onStartTrackingTouch(SeekRangeBar bar, double value, boolean isLow) {
		}

		default void onProgressChanged(SeekRangeBar bar, double low, double high) {
		}

		default void onStopTrackingTouch(SeekRangeBar bar, double low, double high) {
		}
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private double low = 0, high = 100;
	private boolean editable;
	private boolean draggingLow;
	private OnSeekBarChangeListener listener;

	public SeekRangeBar(Context context) {
		this(context, null);
	}

	public SeekRangeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 12 * context.getResources().getDisplayMetrics().density;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setProgressLow(double progress) {
		low = Math.max(0, Math.min(progress, high));
		invalidate();
	}

	public void setProgressHigh(double progress) {
		high = Math.min(100, Math.max(progress, low));
		invalidate();
	}

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		this.listener = listener;
	}

	private float xOf(double progress) {
		return (float) (radius + (getWidth() - 2 * radius) * progress / 100);
	}

	private double progressAt(float x) {
		double p = (x - radius) * 100 / Math.max(1, getWidth() - 2 * radius);
		return Math.max(0, Math.min(100, p));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (radius * 3));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(radius / 3);
		paint.setColor(Color.parseColor("#D9D9D9"));
		canvas.drawLine(radius, y, getWidth() - radius, y, paint);
		paint.setColor(Color.parseColor("#F85F4F"));
		canvas.drawLine(xOf(low), y, xOf(high), y, paint);
		canvas.drawCircle(xOf(low), y, radius, paint);
		canvas.drawCircle(xOf(high), y, radius, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!editable) {
			return false;
		}
		double p = progressAt(event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			draggingLow = Math.abs(p - low) < Math.abs(p - high) || (p < low);
			if (listener != null) {
				listener.onStartTrackingTouch(this, draggingLow ? low : high, draggingLow);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			if (draggingLow) {
				low = Math.min(p, high);
			} else {
				high = Math.max(p, low);
			}
			invalidate();
			if (listener != null) {
				listener.onProgressChanged(this, low, high);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					listener.onStopTrackingTouch(this, low, high);
				}
			}
			return true;
		default:
			return true;
		}
	}
}
