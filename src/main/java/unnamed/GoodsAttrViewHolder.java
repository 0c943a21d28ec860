/*
 * Holds the title, icon and option-grid views of one goods-attribute row;
 * GoodsAttrItemClickListener changes its image.
 */
package unnamed;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public final class GoodsAttrViewHolder {
   public TextView titleView;
   public ImageView imageView;
   public GridView gridView;
}
