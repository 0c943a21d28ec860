/*
 * Holds one title text and is created only through its public constructor.
 */
package unnamed;

import android.widget.TextView;

public final class TitleHolder {
   public TextView titleText;

   public TitleHolder(TitleHolderMarker marker) {
      this();
   }

   private TitleHolder() {
   }
}
