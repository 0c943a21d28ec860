/*
 * Draws a five-row column of strings whose centered row is the selection. Drags add to
 * totalScrollY, and the centered index is initPosition plus totalScrollY counted in whole item
 * heights. A fling runs InertiaTimerTask every 10 ms on a Timer thread, and the main-looper
 * handler brings redraws and the final settle back to the UI thread. settle snaps to the nearest
 * row, folds the scroll into initPosition and reports the index when it changes.
 */
package cn.cyrenia.mcd.widget.picker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.widget.picker.util.InertiaTimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮：竖向滚动的一列文字，中间一行为选中项；快速滑动由InertiaTimerTask按惯性滚动，
 * 停下后对齐到最近的一项
 */
public class WheelView extends View {

    private static final int VISIBLE_COUNT = 5;

    /**
     * Scroll distance in pixels since the last setItems or settle; positive values move later
     * items toward the center.
     */
    public int totalScrollY;
    public boolean isLoop = true;
    public float itemHeight = PublicUtil.dip2px(40);
    public int initPosition;
    /** 1000 重绘，2000 惯性结束后对齐 */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2000) {
                settle();
            } else {
                invalidate();
            }
        }
    };

    /** 选中项改变的回调 */
    public interface OnWheelListener {
        void onSelected(int index);
    }

    private List<String> items = new ArrayList<String>();
    private int selectedIndex;
    private OnWheelListener listener;
    private Timer timer;
    private TimerTask future;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        super(context);
        paint.setTextSize(PublicUtil.dip2px(16));
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which brings later items to the
                // center.
                totalScrollY += (int) distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = new InertiaTimerTask(WheelView.this, velocityY);
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(future, 0, 10);
                return true;
            }
        });
    }

    public void setItems(List<String> items, int index) {
        this.items = items == null ? new ArrayList<String>() : items;
        // Clamps to the list: index 7 with 5 items gives 4, and an empty list gives 0. This change
        // does not call the listener.
        initPosition = Math.max(0, Math.min(index, this.items.size() - 1));
        selectedIndex = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.listener = listener;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void cancelFuture() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    private int indexAt(int offset) {
        int count = items.size();
        // With initPosition 2, totalScrollY 85 and itemHeight 40, 85/40 rounds to 2, so offset 0
        // gives index 4. With loop on and 5 items, -1 wraps to 4. Callers check for an empty list
        // first, because the modulo would divide by zero.
        int index = initPosition + Math.round(totalScrollY / itemHeight) + offset;
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return index;
    }

    /** 对齐到最近的一项并通知选中项 */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        int index = indexAt(0);
        if (!isLoop) {
            // Without looping the index is clamped, so scrolling past either end snaps to the
            // first or last item.
            index = Math.max(0, Math.min(index, items.size() - 1));
        }
        totalScrollY = 0;
        initPosition = index;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onSelected(index);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // The detector calls onFling while it handles ACTION_UP, so future is then non-null and
        // settling waits for the inertia task's message 2000.
        if (event.getAction() == MotionEvent.ACTION_UP && future == null) {
            settle();
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight * VISIBLE_COUNT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        // The leftover scroll within one row: 85 with 40 px rows gives 5, so every row is drawn 5
        // px higher.
        float offset = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
        // Draws one extra row above and below the five visible ones, so rows scrolled partly into
        // view still appear at the edges.
        for (int i = -VISIBLE_COUNT / 2 - 1; i <= VISIBLE_COUNT / 2 + 1; i++) {
            int index = indexAt(i);
            if (index < 0 || index >= items.size()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Adding a third of the text size lowers the baseline so the text sits roughly
            // centered in its row.
            float y = getHeight() / 2f + i * itemHeight - offset + paint.getTextSize() / 3;
            canvas.drawText(items.get(index), getWidth() / 2f, y, paint);
        }
    }
}
