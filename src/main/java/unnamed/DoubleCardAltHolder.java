/*
 * Holds the views of a two-part card: a main image with title, subtitle, tag, count and price
 * texts, and a footer layout that repeats image, title, subtitle, tag, count and price.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class DoubleCardAltHolder {
   public TextView footerTitle;
   public RemoteImageView image;
   public TextView titleText;
   public RelativeLayout footer;
   public RemoteImageView footerImage;
   public RelativeLayout root;
   public TextView subtitleText;
   public TextView footerTag;
   public TextView priceText;
   public TextView countText;
   public TextView footerCount;
   public TextView footerSubtitle;
   public TextView footerPrice;
   public TextView tagText;
}
