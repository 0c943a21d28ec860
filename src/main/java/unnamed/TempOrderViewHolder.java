/*
 * Holds one temporary-order row's name text view and the adapter passed to its constructor, which
 * stays fixed once set.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyTempOrderAdapter_new;

public final class TempOrderViewHolder {
    public TextView nameText;
    final BuyTempOrderAdapter_new adapter;

    public TempOrderViewHolder(BuyTempOrderAdapter_new buyTempOrderAdapter_new) {
        adapter = buyTempOrderAdapter_new;
    }
}
