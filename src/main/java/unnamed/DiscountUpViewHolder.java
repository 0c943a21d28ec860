/*
 * Holds a title and a value text view for one row, along with the adapter passed to its
 * constructor, which stays fixed once set.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyDiscountUpLvAdapter;

public final class DiscountUpViewHolder {
    public TextView titleText;
    public TextView valueText;
    final BuyDiscountUpLvAdapter adapter;

    public DiscountUpViewHolder(BuyDiscountUpLvAdapter buyDiscountUpLvAdapter) {
        adapter = buyDiscountUpLvAdapter;
    }
}
