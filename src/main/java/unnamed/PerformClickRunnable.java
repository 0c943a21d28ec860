/*
 * Task that dispatches an item click for the stored position on the staggered grid, skipped
 * whenever the grid's data is flagged as changed.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

public final class PerformClickRunnable extends PositionRunnable implements Runnable {
    public int position;
    final StaggeredGridView grid3;

    private PerformClickRunnable(StaggeredGridView grid) {
        super(grid);
        this.grid3 = grid;
    }

    public PerformClickRunnable(StaggeredGridView grid, PressFeedbackRunnable ignored) {
        this(grid);
    }

    @Override
    public final void run() {
        if (!StaggeredGridView.isDataChanged(this.grid3)) {
            int pos = this.position;
            ListAdapter adapter = StaggeredGridView.getListAdapter(this.grid3);
            // Position must not be -1 and must be below the adapter's count; position 4 with 4
            // items is rejected.
            if ((adapter != null) && (StaggeredGridView.getItemCount(this.grid3) > 0) && (pos != -1) && (pos < adapter.getCount())) {
                // The click fires only if the grid keeps window focus and its attach count still
                // equals the touchPosition recorded earlier.
                boolean stillPressedActive = ((this.grid.hasWindowFocus())) && (StaggeredGridView.getCurrentAttachCount(this.grid) == this.touchPosition);
                if (stillPressedActive) {
                    // getChildAt takes a visible index, hence the subtraction; an index outside
                    // the children gives null and no click.
                    View child = this.grid3.getChildAt(pos - StaggeredGridView.getFirstPosition(this.grid3));
                    if (child != null)
                        this.grid3.performItemClick(child, pos, adapter.getItemId(pos));
                }
            }
        }
    }
}
