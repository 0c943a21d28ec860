/*
 * Base for grid tasks: holds the target grid and a touchPosition value compared before acting.
 */
package unnamed;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;

public class PositionRunnable {
    public final StaggeredGridView grid;
    public int touchPosition;

    PositionRunnable(StaggeredGridView grid) {
        this.grid = grid;
    }
}
