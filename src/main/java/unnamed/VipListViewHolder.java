/*
 * Caches one Vip list row's card name and shop name text, the shop's remote icon and the
 * background layout. It also keeps the adapter given to its constructor in a final field.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.adapter.BuyVipListAdapter;

public final class VipListViewHolder {
    public TextView vipCardNameText;
    public TextView shopNameText;
    public RemoteImageView shopIcon;
    public LinearLayout backgroundLayout;
    final BuyVipListAdapter adapter;

    public VipListViewHolder(BuyVipListAdapter buyVipListAdapter) {
        adapter = buyVipListAdapter;
    }
}
