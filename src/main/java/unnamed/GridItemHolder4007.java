/*
 * Caches the icon, container and title of one SelfGridView4007Adapter cell, and keeps the adapter
 * that built it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.adapter.SelfGridView4007Adapter;

public final class GridItemHolder4007 {
   final SelfGridView4007Adapter adapter;
   public ImageView icon;
   public LinearLayout container;
   public TextView titleText;

   /**
    * The adapter is fixed at creation; the view fields are filled in afterwards by the code that
    * inflates the cell.
    */
   public GridItemHolder4007(SelfGridView4007Adapter adapter) {
      this.adapter = adapter;
   }
}
