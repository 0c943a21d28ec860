/*
 * Holds the views of a two-part card: a main image with an icon, a badge and title, subtitle and
 * price texts, plus a footer layout with its own image, icon, badge, title, subtitle and price.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class DoubleCardHolder {
   public RelativeLayout root;
   public ImageView icon;
   public RemoteImageView image;
   public TextView subtitleText;
   public ImageView badge;
   public RelativeLayout footer;
   public RemoteImageView footerImage;
   public TextView footerSubtitle;
   public ImageView footerBadge;
   public TextView priceText;
   public ImageView footerIcon;
   public TextView titleText;
   public TextView footerPrice;
   public TextView footerTitle;

   /**
    * Delegates to the private constructor, so a holder is created only through this overload.
    */
   public DoubleCardHolder(DoubleCardHolderMarker marker) {
      this();
   }

   private DoubleCardHolder() {
   }
}
