/*
 * Draws a light grey line below every RecyclerView row: getItemOffsets reserves space under each
 * item, and onDraw paints into that gap.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 行间的分隔线（1：竖向列表，画横线）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	private final Paint paint = new Paint();
	private final int size;

	public DividerItemDecoration(Context context, int orientation) {
		paint.setColor(0xFFDDDDDD);
		// The density is truncated to whole pixels but kept at 1 or more: 2.75 gives 2, and 0.75
		// gives 1.
		size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Only a bottom offset is reserved, so every item gets space below it, including the last.
		outRect.set(0, 0, 0, size);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			// Spans the parent's width inside its left and right padding, starting at the child's
			// bottom edge.
			c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
					child.getBottom() + size, paint);
		}
	}
}
