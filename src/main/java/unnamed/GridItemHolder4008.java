/*
 * Caches the icon, FrameLayout container and title of one SelfGridView4008Adapter cell, and keeps
 * the adapter that built it.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.vertify.adapter.SelfGridView4008Adapter;

public final class GridItemHolder4008 {
   final SelfGridView4008Adapter adapter;
   public ImageView icon;
   public FrameLayout container;
   public TextView titleText;

   /**
    * The adapter is fixed at creation; the view fields are filled in afterwards by the code that
    * inflates the cell.
    */
   public GridItemHolder4008(SelfGridView4008Adapter adapter) {
      this.adapter = adapter;
   }
}
