/*
 * Public view slots for one history row, null until binding code assigns them; helpIcon is the
 * only image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadWithdrawHistoryAdapter;

/**
 * Holder for one withdrawal history row (spread_pointhistory_celllist).
 */
public final class WithdrawHistoryViewHolder {
    public TextView title, price, hiddenView, createTime, statusName;
    public ImageView helpIcon;
    /**
     * Owning adapter, never read in this class.
     */
    final SpreadWithdrawHistoryAdapter adapter;

    /**
     * The adapter is only stored; passing null is accepted here.
     */
    public WithdrawHistoryViewHolder(SpreadWithdrawHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
