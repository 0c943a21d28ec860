/*
 * Holds a title, an icon and a remote photo view for one list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ThumbnailViewHolder {
   public TextView titleText;
   public ImageView iconView;
   public RemoteImageView photoView;

   /**
    * Private, so other classes create instances through the public constructor.
    */
   private ThumbnailViewHolder() {
   }

   // Access constructor used by the owning adapter
   public ThumbnailViewHolder(ThumbnailViewHolderAccess access) {
      this();
   }
}
