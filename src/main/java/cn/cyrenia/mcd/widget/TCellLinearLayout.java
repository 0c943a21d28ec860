/*
 * Holds a horizontal strip of picture cells whose order can be changed by dragging or from a
 * dialog. addCell builds each cell and attaches the click, long-click and touch listeners. The
 * listeners and the dialog handler then call back into the static helpers here, passing this
 * layout. While a drag is under way, the cell is placed by hand with layoutCell and
 * updateCellPosition records the slot under it. settleCell then moves the child to that slot and
 * asks for a normal layout. getPaths reads the picture paths back in the current child order.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.tieba.TPicCellInfo;

import unnamed.CellDialogClickListener;
import unnamed.CellLongClickListener;
import unnamed.CellTouchListener;
import unnamed.ScrollRightRunnable;

/**
 * 横向滚动的图片格（发帖的图片）：长按后拖动改变顺序，点按弹出“移到最前/删除”
 */
public class TCellLinearLayout extends LinearLayout {

	/**
	 * Public drag state fields, written and read by the cell listeners rather than by this class.
	 */
	public int lastX;
	public int lastPositionX;
	/** 拖到边上时每次滚动的距离 */
	public int MIN_MOVE_DIS = 20;
	/**
	 * Screen x positions, one sixth in from each screen edge, beyond which a dragged cell is meant
	 * to scroll the strip; on a 1080 px wide screen they are 180 and 900.
	 */
	public int rightScrollPos;
	public int leftScrollPos;
	public boolean isMove;
	public Vibrator mVibrator;

	/**
	 * The cell last tapped; both dialog handlers act on it.
	 */
	private View selected;
	/**
	 * Child index where the dragged cell will be inserted, kept up to date during the drag by
	 * updateCellPosition.
	 */
	private int dropIndex;

	public TCellLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		leftScrollPos = width / 6;
		rightScrollPos = width - width / 6;
	}

	/** 加一张图片，滚到最右 */
	public void addCell(String path) {
		// Inflated with attachToRoot false so that addView below adds it at the end of the strip.
		View cell = LayoutInflater.from(getContext()).inflate(R.layout.t_pic_cell, this, false);
		((ImageView) cell.findViewById(R.id.t_cell_img)).setImageBitmap(BitmapFactory.decodeFile(path));
		// The tag holds the file path and the background view; getPaths and settleCell cast the
		// tag back to this type, so every child must be added through this method.
		cell.setTag(new TPicCellInfo(path, cell.findViewById(R.id.t_cell_bg)));
		final CellDialogClickListener dialogListener = new CellDialogClickListener(this);
		cell.setOnLongClickListener(new CellLongClickListener(this));
		cell.setOnTouchListener(new CellTouchListener(this, dialogListener));
		cell.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = v;
				new AlertDialog.Builder(getContext()).setItems(new String[] { "移到最前", "删除" }, dialogListener).show();
			}
		});
		addView(cell);
		// Posted instead of run directly so that the scroll happens after the new cell has been
		// laid out and the strip's new width is known.
		post(new ScrollRightRunnable(this));
	}

	/** 当前顺序的图片文件 */
	public ArrayList<String> getPaths() {
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < getChildCount(); i++) {
			// Child order is the on-screen order, so after a drag or a move to the front the list
			// reflects the new order.
			paths.add(((TPicCellInfo) getChildAt(i).getTag()).getPath());
		}
		return paths;
	}

	public static HorizontalScrollView getScrollView(TCellLinearLayout l) {
		// Assumes this layout sits directly inside a HorizontalScrollView; any other parent makes
		// the cast fail.
		return (HorizontalScrollView) l.getParent();
	}

	/** enable为false时拖动中，外层不拦截触摸 */
	public static void setDragging(TCellLinearLayout l, boolean enable, HorizontalScrollView scrollView) {
		// Passing false stops the scroll view from taking the touch stream, so a drag moves the
		// cell instead of scrolling the strip; passing true gives scrolling back.
		scrollView.requestDisallowInterceptTouchEvent(!enable);
	}

	public static void layoutCell(TCellLinearLayout l, View v, int left, int top, int right, int bottom) {
		// Moves the view without a layout pass; the position holds only until the next
		// requestLayout, which settleCell triggers.
		v.layout(left, top, right, bottom);
	}

	/** 拖动中：按格子当前位置记下放下后的序号 */
	public static void updateCellPosition(TCellLinearLayout l, View v, int left) {
		// Treats every cell as the same width. The max(1, …) keeps the division safe before the
		// cell has been measured.
		int width = Math.max(1, v.getWidth());
		// The slot is the one that holds the cell's centre, clamped to a valid child index. For
		// example, width 200 and left 350 give (350 + 100) / 200 = 2.
		l.dropIndex = Math.max(0, Math.min(l.getChildCount() - 1, (left + width / 2) / width));
	}

	/** 放下：移到记下的序号（没有拖动时回到原处），去掉底图 */
	public static void settleCell(TCellLinearLayout l, View v, int originalLeft) {
		((TPicCellInfo) v.getTag()).getImgbg().setVisibility(View.GONE);
		// With no drag the child stays at its old index, and requestLayout snaps it back from
		// wherever layoutCell placed it.
		if (l.isMove) {
			l.removeView(v);
			l.addView(v, l.dropIndex);
		}
		l.requestLayout();
	}

	/** 选中的格子移到index处（count为移动的格数） */
	public static void handleDialogAction(TCellLinearLayout l, int index, int count) {
		int from = l.indexOfChild(l.selected);
		// Does nothing if the selected cell is no longer a child (from is -1). It stops at the end
		// of the strip, so count can go past the cells that remain.
		for (int i = 0; i < count && from >= 0 && from + i < l.getChildCount(); i++) {
			View v = l.getChildAt(from + i);
			l.removeView(v);
			// With index 0 and count 1, the selected cell is removed and then reinserted first;
			// the cells that were in front of it each shift right by one.
			l.addView(v, index + i);
		}
	}

	/** 选项：2为删除选中的格子 */
	public static void handleDialogOption(TCellLinearLayout l, int option) {
		// Removes the cell only when the option value is 2; any other value leaves the strip
		// unchanged.
		if (option == 2) {
			l.removeView(l.selected);
		}
	}
}
