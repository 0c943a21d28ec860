/*
 * Two public view slots with no constructor logic; both stay null until binding code assigns them.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Holder for one category cell (spread_privilege_item) of the mall categories.
 */
public final class SpreadMallCategoryViewHolder {
    public RemoteImageView image;
    public TextView name;
}
