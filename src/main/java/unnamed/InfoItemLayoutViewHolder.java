/*
 * Holds one info list item's image, text and layout views, so the adapter that creates it can fill
 * them without looking them up again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class InfoItemLayoutViewHolder {
   public RemoteImageView thumbnail;
   public TextView countText;
   public RelativeLayout topLayout;
   public RemoteImageView cover;
   public LinearLayout bottomBar;
   public TextView nameText;
   public LinearLayout footer;
   public TextView summaryText;
   public TextView timeText;
   public RelativeLayout root;
   public TextView titleText;
   public TextView priceText;

   /**
    * Private, so other classes create instances through the public constructor, which only
    * delegates here.
    */
   private InfoItemLayoutViewHolder() {
   }

   // Access constructor used by the owning adapter
   public InfoItemLayoutViewHolder(InfoItemLayoutViewHolderAccess access) {
      this();
   }
}
