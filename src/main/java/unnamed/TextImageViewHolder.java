package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the text and image views of a list row.
 */
public final class TextImageViewHolder {
   public TextView textView;
   public ImageView imageView;

   private TextImageViewHolder() {
   }

   // Access constructor used by the owning adapter
   public TextImageViewHolder(TextImageViewHolderAccess access) {
      this();
   }
}
