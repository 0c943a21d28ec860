/*
 * Holds a container and an inner row layout, a remote image, and title, subtitle, price and count
 * texts.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class LinearRowHolder {
   public RemoteImageView image;
   public TextView priceText;
   public LinearLayout container;
   public TextView subtitleText;
   public TextView countText;
   public TextView titleText;
   public RelativeLayout row;
}
