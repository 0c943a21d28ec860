/*
 * Holds one info list item's two images, its text fields and its container layout for the adapter
 * that fills them.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class InfoItemViewHolder {
   public RemoteImageView leftImage;
   public RemoteImageView rightImage;
   public TextView priceText;
   public TextView titleText;
   public TextView dateText;
   public TextView subtitleText;
   public LinearLayout container;
   public TextView countText;

   /**
    * Private, so other classes create instances through the public constructor.
    */
   private InfoItemViewHolder() {
   }

   // Access constructor used by the owning adapter
   public InfoItemViewHolder(InfoItemViewHolderAccess access) {
      this();
   }
}
