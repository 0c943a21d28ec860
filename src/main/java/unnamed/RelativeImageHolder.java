/*
 * Holds a root layout, a remote image, and title, subtitle, tag, count and price texts for one
 * row.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class RelativeImageHolder {
   public RemoteImageView image;
   public TextView subtitleText;
   public RelativeLayout root;
   public TextView countText;
   public TextView priceText;
   public TextView titleText;
   public TextView tagText;
}
