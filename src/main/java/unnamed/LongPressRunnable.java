/*
 * Delayed task that performs a long press on the grid item under the current motion position.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

public final class LongPressRunnable extends PositionRunnable implements Runnable {
    /**
     * Same instance as the inherited grid field; both are set from the constructor argument.
     */
    final StaggeredGridView grid2;

    LongPressRunnable(StaggeredGridView grid) {
        super(grid);
        this.grid2 = grid;
    }

    @Override
    public final void run() {
        int pos = StaggeredGridView.getMotionPosition(this.grid2);
        // Child index is the adapter position minus the first visible position: motion position 7
        // with first position 5 gives child 2; a null child skips the press.
        View listItem = this.grid2.getChildAt(pos - StaggeredGridView.getFirstPosition(this.grid2));
        if (listItem != null) {
            int longPressPosition = StaggeredGridView.getMotionPosition(this.grid2);
            long longPressId = StaggeredGridView.getListAdapter(this.grid2).getItemId(StaggeredGridView.getMotionPosition(this.grid2));
            // Acts only if the grid still has window focus, its attach count equals the
            // touchPosition saved when this task was posted, and data is unchanged.
            boolean stillPressedActive = (this.grid.hasWindowFocus()) && (StaggeredGridView.getCurrentAttachCount(this.grid) == this.touchPosition);
            boolean handled = false;
            if ((stillPressedActive) && (!StaggeredGridView.isDataChanged(this.grid2))) {
                handled = this.grid2.performLongPress(listItem, longPressPosition, longPressId);
            }

            // Handled presses set touch mode 6 and clear pressed state; otherwise mode 5.
            if (handled) {
                StaggeredGridView.setTouchMode(this.grid2, 6);
                this.grid2.setPressed(false);
                listItem.setPressed(false);
            } else {
                StaggeredGridView.setTouchMode(this.grid2, 5);
            }
        }
    }
}
