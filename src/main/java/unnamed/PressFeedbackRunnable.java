/*
 * Ends a tap's pressed state: sets touch mode 6, unpresses the child and the grid, then runs the
 * stored click task directly on this thread unless the grid's data has changed.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

public final class PressFeedbackRunnable implements Runnable {
    final StaggeredGridView grid;
    final View child;
    final PerformClickRunnable task;

    public PressFeedbackRunnable(StaggeredGridView grid, View child, PerformClickRunnable task) {
        this.grid = grid;
        this.child = child;
        this.task = task;
    }

    @Override
    public final void run() {
        StaggeredGridView.setTouchMode(grid, 6);
        this.child.setPressed(false);
        grid.setPressed(false);

        if (!StaggeredGridView.isDataChanged(grid))
            task.run();
    }
}
