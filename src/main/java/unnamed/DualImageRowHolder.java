/*
 * Keeps two remote images, a container, and title, subtitle, price and count texts of one row,
 * ready for reuse.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class DualImageRowHolder {
   public RemoteImageView imageB;
   public TextView priceText;
   public RemoteImageView imageA;
   public LinearLayout container;
   public TextView countText;
   public TextView subtitleText;
   public TextView titleText;
}
