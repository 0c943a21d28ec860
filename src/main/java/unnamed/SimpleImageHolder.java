/*
 * Holds a remote image with title, subtitle and price texts.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class SimpleImageHolder {
   public RemoteImageView image;
   public TextView subtitleText;
   public TextView priceText;
   public TextView titleText;
}
