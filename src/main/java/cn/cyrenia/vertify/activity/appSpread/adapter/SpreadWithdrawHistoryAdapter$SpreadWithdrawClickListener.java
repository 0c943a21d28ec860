package cn.cyrenia.vertify.activity.appSpread.adapter;

/**
 * Told which withdrawal row's help icon was tapped, as a position in the adapter's list.
 */
public abstract interface SpreadWithdrawHistoryAdapter$SpreadWithdrawClickListener {
    public abstract void onHelpClick(int position);
}
