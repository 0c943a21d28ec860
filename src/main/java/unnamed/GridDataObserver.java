/*
 * Adapter observer that resets a StaggeredGridView's cached layout state when the adapter reports
 * a change. It flags the data as changed, refreshes the item count and drops transient views;
 * without stable ids it also clears layout records, recycles all views and sets each column's
 * bottom back to its top. If the first position is gone or now holds a different id, it returns to
 * position 0 and zeroes all offsets before requesting layout.
 */
package unnamed;

import android.database.DataSetObserver;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

import java.util.Arrays;

public final class GridDataObserver extends DataSetObserver {
    final StaggeredGridView grid;

    private GridDataObserver(StaggeredGridView grid) {
        this.grid = grid;
    }

    /**
     * The second argument is not used; it only selects this public constructor.
     */
    public GridDataObserver(StaggeredGridView grid, PressFeedbackRunnable ignored) {
        this(grid);
    }

    @Override
    public final void onChanged() {
        StaggeredGridView.setDataChanged(this.grid, true);
        StaggeredGridView.setItemCount(this.grid, StaggeredGridView.getListAdapter(this.grid).getCount());
        StaggeredGridView.getRecycler(this.grid).clearTransientViews();
        if (!StaggeredGridView.hasStableIds(this.grid)) {
            StaggeredGridView.getLayoutRecords(this.grid).clear();

            StaggeredGridView.recycleAllViews(this.grid);
            int colCount = StaggeredGridView.getColCount(this.grid);
            for (int col = 0; col < colCount; col++) {
                StaggeredGridView.getItemBottoms(this.grid)[col] = StaggeredGridView.getItemTops(this.grid)[col];
            }
        }

        // Example: with 10 items and first position 12, 12 > 9 forces the reset; the short-circuit
        // || keeps getItemId from being called with that out-of-range position.
        if ((StaggeredGridView.getFirstPosition(this.grid) > -1 + StaggeredGridView.getItemCount(this.grid)) || (StaggeredGridView.getListAdapter(this.grid).getItemId(StaggeredGridView.getFirstPosition(this.grid)) != StaggeredGridView.getFirstAdapterId(this.grid))) {
            StaggeredGridView.setFirstPosition(this.grid, 0);
            Arrays.fill(StaggeredGridView.getItemTops(this.grid), 0);
            Arrays.fill(StaggeredGridView.getItemBottoms(this.grid), 0);
            if (StaggeredGridView.getRestoreOffsets(this.grid) != null)
                Arrays.fill(StaggeredGridView.getRestoreOffsets(this.grid), 0);
        }
        grid.requestLayout();
    }

    @Override
    public final void onInvalidated() {
    }
}
