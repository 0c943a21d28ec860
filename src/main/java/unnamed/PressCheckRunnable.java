package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

/**
 * Delayed tap-down check for StaggeredGridView that turns a pending touch into a visible press
 * and, for long-clickable grids, schedules the long-press task. It acts only while touch mode is
 * 3, moving it to 4, and only for a non-focusable child at the motion position. If the data
 * changed meanwhile it drops to mode 5; otherwise it marks the child selected and pressed,
 * positions the selector and drives its transition.
 */
public final class PressCheckRunnable implements Runnable {
    final StaggeredGridView grid;

    public PressCheckRunnable(StaggeredGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void run() {
        if (StaggeredGridView.getTouchMode(this.grid) == 3) {
            StaggeredGridView.setTouchMode(this.grid, 4);

            View child = this.grid.getChildAt(StaggeredGridView.getMotionPosition(this.grid) - StaggeredGridView.getFirstPosition(this.grid));
            if (child != null) {
                if (!child.hasFocusable()) {
                    if (StaggeredGridView.isDataChanged(this.grid)) {
                        StaggeredGridView.setTouchMode(this.grid, 5);
                    } else {
                        child.setSelected(true);
                        child.setPressed(true);
                        this.grid.setPressed(true);
                        this.grid.positionSelector(StaggeredGridView.getMotionPosition(this.grid), child);
                        this.grid.refreshDrawableState();

                        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                        boolean longClickable = this.grid.isLongClickable();

                        // A TransitionDrawable selector animates over the long-press timeout when
                        // long clicks are enabled and is reset otherwise.
                        if (this.grid.selector != null) {
                            Drawable d = this.grid.selector.getCurrent();
                            if ((d instanceof TransitionDrawable)) {
                                if (longClickable)
                                    ((TransitionDrawable) d).startTransition(longPressTimeout);
                                else {
                                    ((TransitionDrawable) d).resetTransition();
                                }

                            }

                        }

                        if (longClickable) {
                            // The long-press task is created once and reused; its touchPosition is
                            // refreshed from the attach count on every press so LongPressRunnable
                            // can compare it when it runs.
                            if (StaggeredGridView.getPendingCheckForLongPress(this.grid) == null) {
                                StaggeredGridView.setPendingCheckForLongPress(this.grid, new LongPressRunnable(this.grid));
                            }
                            StaggeredGridView.getPendingCheckForLongPress(this.grid).touchPosition = StaggeredGridView.getAttachCount(StaggeredGridView.getPendingCheckForLongPress(this.grid).grid);
                            this.grid.postDelayed(StaggeredGridView.getPendingCheckForLongPress(this.grid), longPressTimeout);
                        } else {
                            // Without long-click support the press ends in mode 5 at once.
                            StaggeredGridView.setTouchMode(this.grid, 5);
                        }

                        this.grid.postInvalidate();
                    }
                }
            }
        }
    }
}
