package unnamed;

import android.widget.TextView;

/**
 * Caches the title view of one row.
 */
public final class TitleViewHolder {
   public TextView titleText;

   private TitleViewHolder() {
   }

   // Access constructor used by the owning adapter
   public TitleViewHolder(TitleViewHolderAccess access) {
      this();
   }
}
