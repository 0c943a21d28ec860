package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.view.View;

/**
 * Forwards a help-icon tap to the adapter's listener with the row position captured at bind time.
 */
public class SpreadWithdrawHistoryAdapter$1 implements View.OnClickListener {
    final SpreadWithdrawHistoryAdapter adapter;
    final int position;

    SpreadWithdrawHistoryAdapter$1(SpreadWithdrawHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View paramView) {
        if (this.adapter.spreadWithdrawClickListener != null)
            this.adapter.spreadWithdrawClickListener.onHelpClick(this.position);
    }
}
