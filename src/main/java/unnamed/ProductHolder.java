/*
 * Holds a container, a remote image, and title, subtitle, tag, count and price texts for one
 * product row.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ProductHolder {
   public RemoteImageView image;
   public TextView priceText;
   public LinearLayout container;
   public TextView subtitleText;
   public TextView countText;
   public TextView titleText;
   public TextView tagText;

   /**
    * Delegates to the private constructor, so a holder is created only through this overload.
    */
   public ProductHolder(ProductHolderMarker marker) {
      this();
   }

   private ProductHolder() {
   }
}
