/*
 * Caches the text and icon views of one points history row, so a recycled row can be filled again.
 * The adapter passed in is only stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.appSpread.adapter.spreadPointHistoryAdapter;

/**
 * Holder for one points history row (spread_pointhistory_celllist).
 */
public final class PointHistoryViewHolder {
    public TextView flowStatus, operaPoints, createTime, totalPoint, monthLabel;
    public ImageView hiddenIcon;
    /**
     * Owning adapter, never read in this class.
     */
    final spreadPointHistoryAdapter adapter;

    public PointHistoryViewHolder(spreadPointHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
