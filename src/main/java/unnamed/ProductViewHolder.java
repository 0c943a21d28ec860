/*
 * Every view field is public and starts null; the constructor only stores the adapter, so binding
 * code outside must assign the views before use, filling both cells of the row the same way.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadProductListAdapter;

/**
 * Holder for one row of two spread products (left 1, right 2).
 */
public final class ProductViewHolder {
    public LinearLayout container1, container2;
    public RemoteImageView picture1, picture2;
    public ImageView newTag1, newTag2;
    public TextView name1, name2, price1, price2, sold1, sold2;
    /**
     * Owning adapter, never read in this class.
     */
    final SpreadProductListAdapter adapter;

    public ProductViewHolder(SpreadProductListAdapter adapter) {
        this.adapter = adapter;
    }
}
