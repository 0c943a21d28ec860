package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * Caches the image and title views of a list row for reuse.
 */
public final class ImageTextViewHolder {
   public RemoteImageView imageView;
   public TextView titleView;

   private ImageTextViewHolder() {
   }

   // Access constructor used by the owning adapter
   public ImageTextViewHolder(ImageTextViewHolderAccess access) {
      this();
   }
}
