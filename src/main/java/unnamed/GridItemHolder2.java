/*
 * View holder for a slide grid cell, caching its label TextView and RemoteImageView along with the
 * owning GridViewAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.slideGridView.GridViewAdapter;

public final class GridItemHolder2 {
    public TextView label;
    public RemoteImageView image;
    final GridViewAdapter adapter;

    public GridItemHolder2(GridViewAdapter adapter) {
        this.adapter = adapter;
    }
}
