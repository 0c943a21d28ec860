/*
 * Caches one product row's six text views (name, original price, price, sales, stock and tag), its
 * remote image and its relative layout root. It also keeps the adapter passed to its constructor
 * in a final field.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.adapter.BuyDiscountProductAdapter;

public final class ProductViewHolder2 {
    public TextView nameText;
    public TextView originPriceText;
    public TextView priceText;
    public TextView salesText;
    public TextView stockText;
    public TextView tagText;
    public RemoteImageView image;
    public RelativeLayout root;
    final BuyDiscountProductAdapter adapter;

    public ProductViewHolder2(BuyDiscountProductAdapter buyDiscountProductAdapter) {
        adapter = buyDiscountProductAdapter;
    }
}
