/*
 * Caches the icon, container and title of one SelfGridViewAdapter cell, and keeps the adapter that
 * built it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.adapter.SelfGridViewAdapter;

public final class GridItemHolder {
   final SelfGridViewAdapter adapter;
   public ImageView icon;
   public LinearLayout container;
   public TextView titleText;

   /**
    * The adapter is fixed at creation; the view fields are filled in afterwards by the code that
    * inflates the cell.
    */
   public GridItemHolder(SelfGridViewAdapter adapter) {
      this.adapter = adapter;
   }
}
